package app.data.dao2

import OooOooo.ooooO0O0.oo0o0oO.oO00o0OO
import oOOo0OOo.oo0o0oO.oo0o0oO.oo0o0oO.oo0o0O0_2
import oo0OOo.oo0o0oO.oo0o0oO.oOOo0OOo.oo0o0oO
import okhttp3.OkHttpClient
import okhttp3.Response
import app.common.util.http.HttpClientFactory
import app.common.util.log.Logger
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import retrofit2.Retrofit

object NetworkConfig {
    init {
        StringDecoder.decode(byteArrayOf(), 221)
    }

    private val baseUrl: String = StringDecryptor.decrypt(byteArrayOf(), 66)

    private val apiLazy = lazy {
        // 记录每次请求的地址与响应信息
        val client: OkHttpClient = HttpClientFactory.create(true, false).newBuilder()
            .addInterceptor { chain ->
                val req = chain.request()
                Logger.d(StringDecryptor.decrypt(byteArrayOf(), 255) + req.url().url())
                val response: Response = chain.proceed(req)
                Logger.d(StringDecryptor.decrypt(byteArrayOf(), 14) + response.headers())
                Logger.d(StringDecoder.decode(byteArrayOf(), 208) + response.body())
                Logger.d(StringDecryptor.decrypt(byteArrayOf(), 132) + response.code())
                Logger.d(StringDecryptor.decrypt(byteArrayOf(), 116) + response.message())
                response
            }.build()

        Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(oO00o0OO.OO00O00())
            .addCallAdapterFactory(oo0o0O0_2.oO00o0OO(oo0o0oO.oOO0oOo()))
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
