/*
 * Reply bean for a list request: Gson fills the result code, code, message and a list of Item
 * entries, each holding money, times and coins as strings. data stays null if the reply omits it,
 * and times in each item has no getter.
 */
package app.ads.model

import com.google.gson.annotations.SerializedName

/**
 * List response bean
 */
class ListResponse {
    @SerializedName("timestamp") private var timestamp: String? = null
    @SerializedName("res") var resultCode: Int = 0
        private set
    @SerializedName("code") var code: Int = 0
        private set
    @SerializedName("data") var data: List<Item>? = null
        private set
    @SerializedName("message") var message: String = ""
        private set

    /**
     * List item bean
     */
    open class Item {
        @SerializedName("money") var money: String = ""
            private set
        @SerializedName("times") private var times: String = ""
        @SerializedName("coins") var coins: String = ""
            private set
    }
}
