/*
 * Converts dp to pixels, rounding half up: 10dp at density 2.625 gives 26.
 */
package app.ui.layout

import android.content.Context

object DensityUtils {

    fun dpToPx(context: Context, dp: Float): Int {
        return (dp * context.applicationContext.getResources().getDisplayMetrics().density + 0.5f).toInt()
    }
}
