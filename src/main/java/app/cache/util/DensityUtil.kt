package app.cache.util

import android.content.res.Resources

/**
 * Utility class for handling density-related calculations.
 */
object DensityUtil {
    /**
     * Converts density-independent pixels (dp) to pixels (px).
     * @param dpValue Value in density-independent pixels
     * @return Value in pixels
     */
    fun dpToPx(dpValue: Float): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (dpValue * density + 0.5f).toInt()
    }
}
