package app.ads.model

import app.util.crypto.StringDecryptor
import com.google.gson.annotations.SerializedName as oO00OO00

/**
 * Amount response bean
 */
class AmountResponse {
    @oO00OO00("res") var resultCode: Int = 0
        private set
    @oO00OO00("amount") var amount: Int = 0
        private set
    @oO00OO00("amountDay") var amountDay: String = StringDecryptor.decode(byteArrayOf(), 160)
        private set
    @oO00OO00("code") var code: Int = 0
        private set
    @oO00OO00("message") var message: String = ""
        private set
    @oO00OO00("num") var num: Int = 0
        private set
    /** The coins the request paid. */
    @oO00OO00("coins") var coins: String = ""
        private set
    @oO00OO00("timestamp") var timestamp: String? = null
        private set
    var label: String = StringDecryptor.decode(byteArrayOf(), 115)
}
