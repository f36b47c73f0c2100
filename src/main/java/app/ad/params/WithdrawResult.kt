/*
 * Holds a withdrawal reply mapped by Gson: a success flag, a message, the remaining red ticket
 * count, the available amounts and past withdrawal records.
 */
package app.ad.params

import com.google.gson.annotations.SerializedName
import app.util.crypto.ByteStringDecoder
import app.util.crypto.StringDecryptor

/**
 * The success flag is read from the JSON key withdrawSucc. Both lists stay null when the reply
 * omits them.
 */
data class WithdrawResult(
    @SerializedName("withdrawSucc")
    var withdrawSuccess: Boolean = false,
    @SerializedName("withdrawMessage")
    var withdrawMessage: String = "",
    @SerializedName("redTicket")
    var redTicket: Int = 0,
    @SerializedName("amountList")
    var amountList: List<TaskItem>? = null,
    @SerializedName("withdrawHistory")
    var withdrawHistory: List<BillRecord>? = null
) {
    /**
     * Replaces the data class default text with decrypted labels. Absent lists print as null
     * rather than as empty lists.
     */
    override fun toString(): String {
        return ByteStringDecoder.decrypt(
            byteArrayOf(), 30
        ) + withdrawSuccess + ByteStringDecoder.decrypt(
            byteArrayOf(), 34
        ) + withdrawMessage + ByteStringDecoder.decrypt(
            byteArrayOf(), 3
        ) + redTicket + ByteStringDecoder.decrypt(
            byteArrayOf(), 255
        ) + amountList + ByteStringDecoder.decrypt(
            byteArrayOf(), 56
        ) + withdrawHistory + StringDecryptor.decrypt(
            byteArrayOf(), 133
        )
    }
}
