package app.device.rom

import android.app.Activity
import android.os.Build
import android.view.WindowManager
import androidx.annotation.ColorInt

object StatusBarUtil {

    /** Colours the activity's status bar (API 21 and up; older systems keep theirs). */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorInt color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity.window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = color
        }
    }
}
