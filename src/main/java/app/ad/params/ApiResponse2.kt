/*
 * Generic Gson envelope for list results: a status code, a message and a nullable list of items,
 * left open so concrete response types can extend it.
 */
package app.ad.params

import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.google.gson.annotations.SerializedName

open class ApiResponse2<T> {
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("data")
    var data: List<T>? = null

    @SerializedName("message")
    var message: String = ""

    /**
     * An empty list still counts as data; only a missing or null data key gives false.
     */
    fun hasData(): Boolean {
        return data != null
    }

    val isOk: Boolean get() = code == 200

    override fun toString(): String {
        return "${StringDecoder.decrypt(byteArrayOf(), 174)}$code" +
                "${StringDecryptor.decrypt(byteArrayOf(), 100)}$message" +
                "${StringDecoder.decrypt(byteArrayOf(), 15)}$data" +
                ")"
    }
}
