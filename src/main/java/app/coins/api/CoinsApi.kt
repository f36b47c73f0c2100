/*
 * Declares the coins service's POST endpoints as Retrofit suspend functions, which
 * ApiHolder.coinsApi implements. Most take a prebuilt RequestBody whose encoding is up to the
 * caller. Two send a single value query parameter instead.
 */
package app.coins.api

import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Body
import app.ads.model.AmountResponse
import app.ads.model.ApiResponse
import app.ad.params.ApiResponse2
import app.ads.model.ListResponse
import app.ads.model.VideoDailyResponse
import app.ads.model.WithdrawHistory
import okhttp3.RequestBody

interface CoinsApi {

    @POST("coins/getVideoW/v4")
    suspend fun fetchVideoCoins(@Body body: RequestBody): VideoDailyResponse

    @POST("coins/History/v4")
    suspend fun fetchHistory(@Body body: RequestBody): WithdrawHistory

    @POST("coins/Coinscfg/v4")
    suspend fun fetchConfig(@Body body: RequestBody): ListResponse

    /**
     * Sends code as the value query parameter with no body, and parses the reply as
     * WithdrawHistory, like deduct.
     */
    @POST("coins/dailyReward/v4")
    suspend fun claimDailyReward(@Query("value") code: String): WithdrawHistory

    /**
     * A non-2xx status makes this suspend call throw HttpException instead of returning an
     * AmountResponse.
     */
    @POST("coins/Withdraw/v4")
    suspend fun withdraw(@Body body: RequestBody): AmountResponse

    @POST("coins/Deduct/v4")
    suspend fun deduct(@Body body: RequestBody): WithdrawHistory

    /**
     * Gson parses the reply into ApiResponse with a String payload.
     */
    @POST("coins/getCon/v4")
    suspend fun fetchContent(@Body body: RequestBody): ApiResponse<String>

    @POST("coins/welfare/v4")
    suspend fun fetchWelfare(@Query("value") code: String): ApiResponse2<Any>
}
