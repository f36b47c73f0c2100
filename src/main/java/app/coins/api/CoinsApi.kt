package app.coins.api

import retrofit2.http.POST as o0O0Ooo0_2
import retrofit2.http.Query as oOO0Oo00_2
import retrofit2.http.Body as oo0o0oO
import app.ads.model.AmountResponse
import app.ads.model.ApiResponse
import app.ad.params.ApiResponse2
import app.ads.model.ListResponse
import app.ads.model.VideoDailyResponse
import app.ads.model.WithdrawHistory
import okhttp3.RequestBody

interface CoinsApi {

    @o0O0Ooo0_2("coins/getVideoW/v4")
    suspend fun fetchVideoCoins(@oo0o0oO body: RequestBody): VideoDailyResponse

    @o0O0Ooo0_2("coins/History/v4")
    suspend fun fetchHistory(@oo0o0oO body: RequestBody): WithdrawHistory

    @o0O0Ooo0_2("coins/Coinscfg/v4")
    suspend fun fetchConfig(@oo0o0oO body: RequestBody): ListResponse

    @o0O0Ooo0_2("coins/dailyReward/v4")
    suspend fun claimDailyReward(@oOO0Oo00_2("value") code: String): WithdrawHistory

    @o0O0Ooo0_2("coins/Withdraw/v4")
    suspend fun withdraw(@oo0o0oO body: RequestBody): AmountResponse

    @o0O0Ooo0_2("coins/Deduct/v4")
    suspend fun deduct(@oo0o0oO body: RequestBody): WithdrawHistory

    @o0O0Ooo0_2("coins/getCon/v4")
    suspend fun fetchContent(@oo0o0oO body: RequestBody): ApiResponse<String>

    @o0O0Ooo0_2("coins/welfare/v4")
    suspend fun fetchWelfare(@oOO0Oo00_2("value") code: String): ApiResponse2<Any>
}
