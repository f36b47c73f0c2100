/*
 * Gives a status-bar height in pixels only when hasNotch returns true, and 0 otherwise. hasNotch
 * starts from a boolean resource and then lets a string from a reflective static call override it.
 */
package app.h5.play.device

import android.annotation.SuppressLint
import android.content.Context
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

object StatusBarHelper {
    /**
     * Resources come from the application context, not the caller's context. The method returns 0
     * when hasNotch is false or the dimension is not found.
     */
    fun getStatusBarHeight(context: Context): Int {
        val appContext = context.applicationContext
        if (hasNotch(appContext)) {
            val resources = appContext.resources
            val resourceId = resources.getIdentifier(
                StringDecoder.decode(byteArrayOf(), 188),
                StringDecryptor.decrypt2(byteArrayOf(), 193),
                StringDecryptor.decrypt2(byteArrayOf(), 27)
            )
            // getIdentifier returns 0 when nothing matches, so only a positive id is read.
            if (resourceId > 0) {
                return resources.getDimensionPixelSize(resourceId)
            }
        }
        return 0
    }

    @SuppressLint("PrivateApi")
    fun hasNotch(context: Context): Boolean {
        val resources = context.resources
        val resourceId = resources.getIdentifier(
            StringDecryptor.decrypt2(byteArrayOf(), 232),
            StringDecryptor.decrypt2(byteArrayOf(), 47),
            StringDecoder.decode(byteArrayOf(), 241)
        )
        // Starts as false when the boolean resource is absent.
        var hasNotch: Boolean = if (resourceId > 0) resources.getBoolean(resourceId) else false
        try {
            // A value read through reflection overrides the resource flag when it matches
            val clazz = Class.forName(StringDecoder.decode(byteArrayOf(), 255))
            // invoke gets the Class object as its receiver, which works only because the method is
            // static and the receiver is ignored.
            val method = clazz.getMethod(StringDecoder.decode(byteArrayOf(), 185), String::class.java)
            val manufacturer = method.invoke(clazz, StringDecoder.decode(byteArrayOf(), 169)) as String
            // One value forces false and another forces true; any other string leaves the resource
            // result unchanged.
            if (StringDecryptor.decrypt2(byteArrayOf(), 42).equals(manufacturer)) {
                hasNotch = false
            } else if (StringDecryptor.decrypt2(byteArrayOf(), 149).equals(manufacturer)) {
                hasNotch = true
            }
        } catch (e: Exception) {
            // Fall back to the resource value
        }
        return hasNotch
    }
}
