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

    companion object {
        private val instance = ParamStore()

        @JvmStatic
        fun getInstance(): ParamStore = instance
    }
}
