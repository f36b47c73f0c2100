/*
 * Adjusts a window's system UI for full-screen display and answers two device queries.
 * applyImmersiveFlags and immersiveWindow return the object so calls can be chained, and both end
 * in enableCutoutMode. Both replace systemUiVisibility instead of adding to it (immersiveWindow
 * only on API 21+), so whichever runs last decides the flags. getStatusBarHeight and
 * isDeviceLocked fall back to 0 and false.
 */
package app.crash.report

import android.app.KeyguardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.util.crypto.strings.decode.ByteStringDecoder
import app.util.crypto.StringDecryptor
import kotlin.math.roundToInt

object WindowHelper {
    @Suppress("DEPRECATION")
    fun applyImmersiveFlags(window: Window): WindowHelper {
        // Assignment drops any visibility flags set earlier on this decor view; IMMERSIVE_STICKY
        // lets bars that are swiped in hide again by themselves.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        enableCutoutMode(window)
        return this
    }

    @Suppress("DEPRECATION")
    fun setTransparentStatusBar(window: Window) {
        // On API 21+ the bar colour is cleared and layout extends behind it; on 19 and 20 the
        // translucent flag is used instead; below 19 the window is left unchanged.
        when {
            Build.VERSION.SDK_INT >= 21 -> {
                window.statusBarColor = Color.TRANSPARENT
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            Build.VERSION.SDK_INT >= 19 -> {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                )
            }
        }
    }

    fun enableCutoutMode(window: Window) {
        if (Build.VERSION.SDK_INT >= 28) {
            val attrs = window.attributes
            attrs.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // Assigning the params back is what applies the cutout mode to the window.
            window.attributes = attrs
        }
    }

    /**
     * Returns the status bar height in pixels, rescaled to the system density when the
     * app's own value is larger, or 0 when the resource cannot be found.
     */
    fun getStatusBarHeight(context: Context): Int {
        try {
            val resourceId =
                Resources.getSystem()
                    .getIdentifier(
                        StringDecryptor.decrypt(byteArrayOf(), 125),
                        ByteStringDecoder.decode(byteArrayOf(), 76),
                        StringDecryptor.decrypt(byteArrayOf(), 169),
                    )
            if (resourceId > 0) {
                val result = context.resources.getDimensionPixelSize(resourceId)
                val systemResult = Resources.getSystem().getDimensionPixelSize(resourceId)
                // Takes the system value when it is at least the app's; otherwise it rescales by
                // density, e.g. 96 px at app density 3.0 and system density 2.0 gives 96 * 2 / 3 =
                // 64.
                if (systemResult >= result) return systemResult
                val origDensity = context.resources.displayMetrics.density
                val systemDensity = Resources.getSystem().displayMetrics.density
                return (result * systemDensity / origDensity).roundToInt()
            }
        } catch (ignored: Resources.NotFoundException) {
        }
        // Reached when the lookup gives no id or the dimension cannot be found.
        return 0
    }

    fun immersiveWindow(window: Window): WindowHelper {
        setTransparentStatusBar(window)
        enableCutoutMode(window)
        return this
    }

    fun isDeviceLocked(context: Context): Boolean {
        val keyguardManager =
            context.getSystemService(ByteStringDecoder.decode(byteArrayOf(), 34)) as? KeyguardManager
        // A missing service, or one of another type, becomes null through the safe cast and is
        // reported as unlocked.
        return keyguardManager?.isKeyguardLocked ?: false
    }
}
