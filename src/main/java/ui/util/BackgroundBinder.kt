/*
 * Replaces a view's background with the drawable the loader builds.
 */
@file:JvmName("BackgroundBinder")

package ui.util

import android.view.View
import com.mc.cpyr.lib_common.databinding.DrawableLoader

fun applyBackground(view: View, ad: DrawableLoader) {
    view.background = ad.build()
}
