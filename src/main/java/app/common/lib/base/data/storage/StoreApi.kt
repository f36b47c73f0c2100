/*
 * Both calls use the path store/json and differ by method: GET reads the value for a key as a raw
 * body.
 */
package app.common.lib.base.data.storage

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The server-side key/value store of the trackers' JSON records. */
interface StoreApi {

    @GET("store/json")
    fun fetch(@Query("key") key: String): Single<ResponseBody>

    /**
     * The key and value travel as form fields, and the reply is parsed into Challenge.
     */
    @FormUrlEncoded
    @POST("store/json")
    fun storeJson(@Field("key") key: String, @Field("value") json: String): Single<Challenge>
}
