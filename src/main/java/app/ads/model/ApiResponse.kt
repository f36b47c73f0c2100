package app.ads.model

import com.google.gson.annotations.SerializedName as oO00OO00

/**
 * API response bean
 */
class ApiResponse<T> {
    @oO00OO00("res") var resultCode: Int = 0
        private set
    @oO00OO00("code") var code: Int = 0
        private set
    @oO00OO00("message") var message: String = ""
        private set
    @oO00OO00("data") var data: T? = null
        private set
    @oO00OO00("timestamp") private var timestamp: String? = null
}
