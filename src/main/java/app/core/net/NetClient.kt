package app.core.net

import app.auth.settings.Consumer
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Builds the OkHttp clients of the app's server APIs.
 */
object NetClient {

    private const val TIMEOUT_SECONDS = 15L

    /** A client with the app's timeouts, finished by [configurator] (interceptors and the like). */
    fun buildClient(configurator: Consumer<OkHttpClient.Builder>): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        configurator.accept(builder)
        return builder.build()
    }
}
