package app.client.info

import app.cache.util.AppContextHolder

/**
 * This client as the server sees it: the app's version name.
 */
class ClientInfo private constructor(private val versionName: String) {

    fun value(): String = versionName

    companion object {
        /** The running app's client info ("" for the version when it can't be read). */
        fun current(): ClientInfo {
            val name = try {
                val context = AppContextHolder.context
                context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
            } catch (e: Exception) {
                ""
            }
            return ClientInfo(name)
        }
    }
}
