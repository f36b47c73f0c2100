/*
 * Lazily builds one default Gson on the first getInstance call and gives the same instance to
 * every caller.
 */
package app.common.lib.base.json.gson

import com.google.gson.Gson

/** The app's shared Gson. */
class GsonProvider private constructor() {

    val gson: Gson = Gson()

    companion object {
        private val holder by lazy { GsonProvider() }

        fun getInstance(): GsonProvider = holder
    }
}
