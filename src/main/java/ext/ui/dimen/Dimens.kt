package ext.ui.dimen

import android.content.Context

/** [value] dp in pixels. */
fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
