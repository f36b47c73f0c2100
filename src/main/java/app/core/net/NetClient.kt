package app.core.net

import app.auth.settings.Consumer
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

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

    /** The API [service] of the server at [baseUrl], over a client with the app's timeouts, JSON through Gson. */
    fun <T> createService(baseUrl: String, service: Class<T>): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(buildClient { })
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
}
