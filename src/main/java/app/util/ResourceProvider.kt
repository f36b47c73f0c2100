/*
 * Reaches app resources through a held context and converts dp values to whole pixels.
 */
package app.util

import android.content.res.Resources
import app.cache.util.AppContextHolder

object ResourceProvider {
    fun getResources2(): Resources {
        return AppContextHolder.ToastConfig.context().resources
    }

    fun dpToPx(dp: Float): Int {
        // Adding 0.5 before truncating rounds to nearest, e.g. 10 dp at density 2.75 gives 27.5 +
        // 0.5 = 28 px.
        return (dp * getResources2().displayMetrics.density + 0.5f).toInt()
    }
}
