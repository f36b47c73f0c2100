/*
 * Formats a millisecond timestamp with a SimpleDateFormat pattern, returning decoded fallback
 * strings for null or zero input and for any formatting error.
 */
package app.countdown.overlay

import java.text.SimpleDateFormat
import app.util.crypto.text.codec.StringDecoder
import app.util.crypto.StringDecryptor

fun formatDate(date: Long?, pattern: String): String {
    if (date == null || date == 0L) return StringDecoder.decode(byteArrayOf(), 0xBC)
    return try {
        // A new formatter is created on each call; a bad pattern throws and falls through to the
        // catch.
        SimpleDateFormat(pattern).format(date)
    } catch (e: Exception) {
        StringDecryptor.decrypt(byteArrayOf(), 0x9E)
    }
}
