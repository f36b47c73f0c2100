/*
 * Holds a Gson-mapped server reply: a status code, a message and a nullable payload of type T.
 */
package app.ad.params

import com.google.gson.annotations.SerializedName
import app.util.crypto.ByteStringDecoder
import app.util.crypto.StringDecryptor

open class ApiResponse<T> {
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("message")
    var message: String = ""

    @SerializedName("data")
    var data: T? = null

    /**
     * Only code 200 counts as success, so an instance left at the default 0 reports not ok.
     */
    val isOk: Boolean
        get() = code == 200

    fun hasData(): Boolean {
        return data != null
    }

    override fun toString(): String {
        return ByteStringDecoder.decrypt(byteArrayOf(), 156) + code + StringDecryptor.decrypt(
            byteArrayOf(), 177
        ) + message + StringDecryptor.decrypt(byteArrayOf(), 98) + data + ")"
    }
}
