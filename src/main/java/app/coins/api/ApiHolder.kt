/*
 * Builds one Retrofit client for the coins service and hands out CoinsApi proxies from it.
 * ApiHolder.instance is the shared holder, and its Retrofit is built only when retrofit or
 * coinsApi is first read.
 */
package app.coins.api

import app.net.BaseUrl
import app.network.http.HttpClientProvider
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiHolder {

    /**
     * The default lazy is synchronized, so concurrent first reads still build only one Retrofit.
     */
    private val apiLazy = lazy {
        val httpClient = HttpClientProvider.create(true, false)
        val builder = Retrofit.Builder()
        builder.baseUrl(BaseUrl.or(Endpoints.baseUrl))
        builder.client(httpClient)
        // Rx-typed calls are subscribed on the io scheduler by default.
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
        builder.addConverterFactory(GsonConverterFactory.create())
        builder.build()
    }

    val retrofit: Retrofit get() = apiLazy.value

    /**
     * Each read calls retrofit.create again, returning a new proxy over the same shared Retrofit.
     */
    val coinsApi: CoinsApi get() = retrofit.create(CoinsApi::class.java)

    companion object {
        val instance: ApiHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApiHolder() }
    }
}
