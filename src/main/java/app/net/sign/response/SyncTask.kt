package app.net.sign.response

import app.cache.util.PreferenceStore
import com.google.gson.annotations.SerializedName

/**
 * One entry of the server's app-version list (AppConfigManager.requestAppVersions): a [name] and the
 * [version] the server reports for it. [dispatch] keeps the reported version under its name, where the
 * app's preferences can read it.
 */
class SyncTask(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("version")
    val version: String? = null
) {

    /** Stores the reported [version] under [name]; entries without a name are skipped. */
    fun dispatch() {
        val key = name
        if (key.isNullOrEmpty()) return
        PreferenceStore.putValue(KEY_PREFIX + key, version.orEmpty())
    }

    override fun toString(): String = "SyncTask(name=$name, version=$version)"

    private companion object {
        const val KEY_PREFIX = "app_version_"
    }
}
