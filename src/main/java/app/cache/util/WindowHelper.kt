/*
 * Adjusts a Window's system bars: a transparent or translucent status bar, immersive full screen,
 * and drawing into display cutouts, each gated on API level. makeStatusBarTransparent and
 * enableFullScreen both finish with enableCutoutMode. getStatusBarHeight reads the status bar
 * dimension by identifier.
 */
package app.cache.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.util.crypto.StringDecoder
import kotlin.math.roundToInt

object WindowHelper {

    fun makeStatusBarTransparent(window: Window) {
        applyStatusBarTransparency(window)
        enableCutoutMode(window)
    }

    fun applyStatusBarTransparency(window: Window) {
        when {
            // From API 21 the bar colour is cleared and layout flags let content extend under it.
            // On API 19 and 20 the translucent flag is used instead, and older versions are left
            // unchanged.
            Build.VERSION.SDK_INT >= 21 -> {
                window.statusBarColor = Color.TRANSPARENT
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
            Build.VERSION.SDK_INT >= 19 -> {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                )
            }
        }
    }

    fun enableFullScreen(window: Window) {
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // The assignment replaces any visibility flags set earlier rather than adding to them.
        // IMMERSIVE_STICKY lets the bars return briefly on a swipe and hide again.
        window.decorView.systemUiVisibility = flags
        enableCutoutMode(window)
    }

    fun getStatusBarHeight(context: Context): Int {
        try {
            val resourceId = Resources.getSystem()
                .getIdentifier(StringDecoder.decode(byteArrayOf(), 85),
                    StringDecoder.decode(byteArrayOf(), 157),
                    StringDecoder.decode(byteArrayOf(), 217)
                )
            // getIdentifier returns 0 when the resource is absent, which leads to a result of 0.
            if (resourceId > 0) {
                val systemStatusBarHeight = context.resources
                    .getDimensionPixelSize(resourceId)
                var statusBarHeight = Resources.getSystem()
                    .getDimensionPixelSize(resourceId)
                // Rescale when the system value is smaller than the app's own value
                if (statusBarHeight < systemStatusBarHeight) {
                    val px = systemStatusBarHeight * Resources.getSystem()
                        .displayMetrics.density
                    val density = context.resources.displayMetrics.density
                    val dp = px / density
                    statusBarHeight = dp.roundToInt()
                }
                return statusBarHeight
            }
        } catch (e: Resources.NotFoundException) {}
        return 0
    }

    fun enableCutoutMode(window: Window) {
        // Cutout modes exist from API 28 on. The attributes are copied, changed and assigned back,
        // because the assignment is what applies them.
        if (Build.VERSION.SDK_INT >= 28) {
            val params = window.attributes
            params.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = params
        }
    }
}
