package app.network.http

import app.auth.settings.Consumer
import app.core.net.NetClient
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The OkHttp client of the coins and red-packet APIs: the app's timeouts ([NetClient]), with a log of each
 * exchange when [log] is set (only the headers when [headersOnly]).
 * Also reached as app.common.util.http.HttpClientFactory.
 */
object HttpClientProvider {

    fun create(log: Boolean, headersOnly: Boolean): OkHttpClient = NetClient.buildClient(Consumer { builder ->
        if (log) {
            val level = if (headersOnly) HttpLoggingInterceptor.Level.HEADERS else HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(HttpLoggingInterceptor().setLevel(level))
        }
    })
}
