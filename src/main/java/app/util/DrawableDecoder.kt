/*
 * Turns raw image bytes into a Drawable scaled for the screen, returning null when decoding throws
 * and closing the byte stream in every case.
 */
package app.util

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.io.ByteArrayInputStream

object DrawableDecoder {
    fun decodeDrawable(context: Context, bytes: ByteArray): Drawable? {
        var input: ByteArrayInputStream? = null
        return try {
            input = ByteArrayInputStream(bytes)
            val options = BitmapFactory.Options().apply {
                // With both densities set, BitmapFactory scales the pixels by target over source,
                // so a 480 px wide image becomes 240 px on a 240 dpi device.
                inDensity = 480 // 原图密度
                inTargetDensity = context.resources.displayMetrics.densityDpi
            }
            val bitmap = BitmapFactory.decodeStream(input, null, options)
            BitmapDrawable(context.resources, bitmap)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        } finally {
            try {
                input?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
