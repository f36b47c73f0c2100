/*
 * Builds one Retrofit service on first use and wraps its two calls in Api, which turns each
 * response body into a string. api() always hands back that same instance. The base URL is
 * BaseUrl.or with Endpoints.baseUrl as its fallback.
 */
package lib.common.base.kit.api.client

import app.coins.api.Endpoints
import app.core.net.NetClient
import app.net.BaseUrl
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The account server as WXManager reaches it: [Api.post] sends a JSON body to a path, [Api.request] reads a path;
 * both answer the response body as text, on the io scheduler.
 */
object ApiHolder {

    internal interface Service {
        @POST
        fun post(@Url path: String, @Body body: okhttp3.RequestBody): Observable<ResponseBody>

        @GET
        fun get(@Url path: String): Observable<ResponseBody>
    }

    class Api internal constructor(private val service: Service) {
        /**
         * string() reads the whole body into memory and closes it. It runs inside map, on the io
         * scheduler that the call adapter subscribes on.
         */
        fun post(path: String, json: String): Observable<String> =
            service.post(path, json.toRequestBody("application/json".toMediaType())).map { it.string() }

        fun request(path: String): Observable<String> = service.get(path).map { it.string() }
    }

    private val api by lazy {
        Api(
            Retrofit.Builder()
                .baseUrl(BaseUrl.or(Endpoints.baseUrl))
                .client(NetClient.buildClient { })
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(Service::class.java)
        )
    }

    @JvmStatic
    fun api(): Api = api
}
