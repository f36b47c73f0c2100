package ui.util

import android.view.View
import com.mc.cpyr.lib_common.databinding.DrawableLoader

fun applyBackground(view: View, ad: DrawableLoader.AdPlacement) {
    view.background = ad.drawable
}
