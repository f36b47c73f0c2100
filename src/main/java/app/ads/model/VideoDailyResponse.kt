/*
 * Gson-filled reply for a daily video query; videoDaily, code and message are readable, while the
 * result code, data list and timestamp stay in private fields.
 */
package app.ads.model

import com.google.gson.annotations.SerializedName

/**
 * Video daily response bean
 */
class VideoDailyResponse {
    @SerializedName("videoDaily") var videoDaily: String? = null
        private set
    @SerializedName("res") private var resultCode: Int = 0
    @SerializedName("code") var code: Int = 0
        private set
    @SerializedName("message") var message: String = ""
        private set
    @SerializedName("data") private var data: List<Any>? = null
    @SerializedName("timestamp") private var timestamp: String? = null
}
