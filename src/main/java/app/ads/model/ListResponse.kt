package app.ads.model

import com.google.gson.annotations.SerializedName as oO00OO00

/**
 * List response bean
 */
class ListResponse {
    @oO00OO00("timestamp") private var timestamp: String? = null
    @oO00OO00("res") var resultCode: Int = 0
        private set
    @oO00OO00("code") var code: Int = 0
        private set
    @oO00OO00("data") var data: List<Item>? = null
        private set
    @oO00OO00("message") var message: String = ""
        private set

    /**
     * List item bean
     */
    open class Item {
        @oO00OO00("money") var money: String = ""
            private set
        @oO00OO00("times") private var times: String = ""
        @oO00OO00("coins") var coins: String = ""
            private set
    }
}
