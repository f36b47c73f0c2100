/*
 * Generic reply envelope that Gson fills with result code, status code, message and a payload of
 * type T; data stays null when the reply omits it.
 */
package app.ads.model

import com.google.gson.annotations.SerializedName

/**
 * API response bean
 */
class ApiResponse<T> {
    @SerializedName("res") var resultCode: Int = 0
        private set
    @SerializedName("code") var code: Int = 0
        private set
    @SerializedName("message") var message: String = ""
        private set
    @SerializedName("data") var data: T? = null
        private set
    @SerializedName("timestamp") private var timestamp: String? = null
}
