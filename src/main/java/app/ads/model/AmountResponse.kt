/*
 * Holds an amount reply that Gson fills: result and status codes, message, amount, daily amount,
 * count, coins and timestamp. Gson writes the backing fields directly, so the private setters keep
 * callers read-only without blocking parsing. label has no SerializedName and stays writable.
 */
package app.ads.model

import app.util.crypto.StringDecryptor
import com.google.gson.annotations.SerializedName

/**
 * Amount response bean
 */
class AmountResponse {
    @SerializedName("res") var resultCode: Int = 0
        private set
    @SerializedName("amount") var amount: Int = 0
        private set
    @SerializedName("amountDay") var amountDay: String = StringDecryptor.decode(byteArrayOf(), 160)
        private set
    @SerializedName("code") var code: Int = 0
        private set
    @SerializedName("message") var message: String = ""
        private set
    @SerializedName("num") var num: Int = 0
        private set
    /** The coins the request paid. */
    @SerializedName("coins") var coins: String = ""
        private set
    /**
     * timestamp is the only nullable field here and stays null when the reply omits it.
     */
    @SerializedName("timestamp") var timestamp: String? = null
        private set
    var label: String = StringDecryptor.decode(byteArrayOf(), 115)
}
