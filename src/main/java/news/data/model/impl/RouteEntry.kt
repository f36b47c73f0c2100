package news.data.model.impl

import app.cache.util.PreferenceStore
import app.net.BaseUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The store of the news content SDK's config files (app.news.config.NewsConfigRepository): the copy kept on
 * the device under the config's name, and the server's copy fetched by that name.
 */
class RouteEntry private constructor() {

    private val client by lazy { OkHttpClient() }

    fun readLocal(name: String): String? = PreferenceStore.getString(name).ifEmpty { null }

    fun saveLocal(name: String, value: String) {
        PreferenceStore.putValue(name, value)
    }

    /** The server's copy of the config [name]; null when it can't be had. */
    suspend fun fetchRemote(name: String): String? = withContext(Dispatchers.IO) {
        val base = BaseUrl.or("")
        if (base.isEmpty()) return@withContext null
        try {
            client.newCall(Request.Builder().url(base.trimEnd('/') + "/" + name).build()).execute().use { response ->
                if (response.isSuccessful) response.body?.string() else null
            }
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private val instance by lazy { RouteEntry() }

        fun get(): RouteEntry = instance
    }
}
