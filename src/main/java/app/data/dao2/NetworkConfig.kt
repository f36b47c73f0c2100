/*
 * Builds a Retrofit implementation of RedPackApi the first time api is read, backed by an OkHttp
 * client from HttpClientProvider, with Gson conversion and RxJava 3 calls subscribed on the io
 * scheduler. An interceptor logs each request URL, then the response headers, body, code and
 * message, and returns the response unchanged. The base URL is a decrypted string passed through
 * BaseUrl.or.
 */
package app.data.dao2

import app.net.BaseUrl
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import okhttp3.Response
import app.network.http.HttpClientProvider
import app.sdk.kit.runtime.support.log.Logger
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import retrofit2.Retrofit

object NetworkConfig {
    init {
        StringDecoder.decode(byteArrayOf(), 221)
    }

    private val baseUrl: String = StringDecryptor.decrypt(byteArrayOf(), 66)

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first reads of api still build a
     * single client and service.
     */
    private val apiLazy = lazy {
        // 记录每次请求的地址与响应信息
        val client: OkHttpClient = HttpClientProvider.create(true, false).newBuilder()
            .addInterceptor { chain ->
                val req = chain.request()
                Logger.d(StringDecryptor.decrypt(byteArrayOf(), 255) + req.url.toUrl())
                val response: Response = chain.proceed(req)
                Logger.d(StringDecryptor.decrypt(byteArrayOf(), 14) + response.headers)
                // Concatenating response.body uses its toString and does not read the stream, so
                // the caller can still consume the body.
                Logger.d(StringDecoder.decode(byteArrayOf(), 208) + response.body)
                Logger.d(StringDecryptor.decrypt(byteArrayOf(), 132) + response.code)
                Logger.d(StringDecryptor.decrypt(byteArrayOf(), 116) + response.message)
                response
            }.build()

        Retrofit.Builder().baseUrl(BaseUrl.or(baseUrl))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .client(client).build()
            .create(RedPackApi::class.java)
    }

    /**
     * 红包接口服务实例，首次访问时创建
     */
    val api: RedPackApi get() = apiLazy.value

    init {
        StringDecoder.decode(byteArrayOf(), 103)
    }
}
