/*
 * Shows the app's own launcher icon in a shapeable image view, or hides the view, depending on an
 * AdPlacement flag read once at construction; if the icon cannot be loaded, the view stays visible
 * but shows no image.
 */
package com.tz.abs.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import app.ui.common.util.AdPlacement
import com.google.android.material.imageview.ShapeableImageView

/**
 * 根据开关显示或隐藏应用图标
 */
class IconImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr) {

    init {
        if (AdPlacement.shouldShowIcon()) {
            visibility = VISIBLE
            val drawable: Drawable? = getAppIcon()
            drawable?.let {
                this.setImageDrawable(it)
            }
        } else {
            visibility = GONE
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun getAppIcon(): Drawable? {
        // Any lookup failure is caught and turned into null, so building the view does not throw
        // here.
        return try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
            applicationInfo.loadIcon(packageManager)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
