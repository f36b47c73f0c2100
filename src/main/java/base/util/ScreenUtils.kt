/*
 * Reads the display size in pixels from the system resources, so no Context is needed.
 */
package base.util

import android.content.res.Resources

/** The screen's size in pixels. */
object ScreenUtils {
    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
