/*
 * Holds an amount, a list of flag pairs and a count, and gives them a custom string form.
 */
package app.login.viewmodel

import app.prefs.flags.BoolPair
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

data class RewardBatch(
    val amount: Long,
    val items: List<BoolPair>,
    val count: Int
) {
    /**
     * Joins decoded label text with each field value in declaration order.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 119) + amount +
            StringDecryptor.decrypt2(byteArrayOf(), 239) + items +
            StringDecoder.decode(byteArrayOf(), 231) + count + ")"
    }
}
