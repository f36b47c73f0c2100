package app.ads.model

import com.google.gson.annotations.SerializedName as oO00OO00

/**
 * Video daily response bean
 */
class VideoDailyResponse {
    @oO00OO00("videoDaily") var videoDaily: String? = null
        private set
    @oO00OO00("res") private var resultCode: Int = 0
    @oO00OO00("code") var code: Int = 0
        private set
    @oO00OO00("message") var message: String = ""
        private set
    @oO00OO00("data") private var data: List<Any>? = null
    @oO00OO00("timestamp") private var timestamp: String? = null
}
