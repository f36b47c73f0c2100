package app.sdk.kit.runtime.support.ids

import android.os.Build
import java.security.MessageDigest

/**
 * The device id used when no other id is at hand: built from the build properties of
 * the device, so it needs no permission and no context.
 */
object DefaultDeviceIds {

    /** The raw id: the device's build properties joined. */
    fun getId(): String =
        listOf(Build.BOARD, Build.BRAND, Build.DEVICE, Build.MANUFACTURER, Build.MODEL, Build.PRODUCT, Build.HARDWARE)
            .joinToString(separator = "/") { it.orEmpty() }

    /** The id's value: the MD5 hex of [id], or null when [id] holds nothing. */
    fun getValue(id: String?): String? {
        if (id.isNullOrBlank() || id.all { it == '/' }) return null
        val digest = MessageDigest.getInstance("MD5").digest(id.toByteArray(Charsets.UTF_8))
        return digest.joinToString(separator = "") { "%02x".format(it.toInt() and 0xff) }
    }
}
