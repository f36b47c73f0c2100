package util.screen.dimen

import android.content.Context

/** Density conversions of the cornucopia dialogs. */
object DensityUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
