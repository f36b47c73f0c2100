package app.sdk.core.param

import java.util.concurrent.ConcurrentHashMap

/**
 * Process-wide store of the parameters handed to the third-party SDKs.
 */
class ParamStore private constructor() {

    private val params = ConcurrentHashMap<String, String>()

    fun putParam(key: String, value: String): ParamStore {
        params[key] = value
        return this
    }

    /**
     * Hands [callback] the route kept for a deep-link [path], or "" when none is kept
     * ([query] is the link's query string, if any, and does not change the route).
     */
    fun resolve(path: String, query: String?, callback: (String) -> Unit) {
        callback(params[path] ?: "")
    }

    companion object {
        private val instance = ParamStore()

        @JvmStatic
        fun getInstance(): ParamStore = instance
    }
}
