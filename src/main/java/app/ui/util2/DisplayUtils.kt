/*
 * Converts a count of seconds to a minutes:seconds string, converts dp to pixels with the system
 * display density, and formats a float with a pattern built at runtime.
 */
package app.ui.util2

import android.content.res.Resources
import app.util.crypto.StringDecryptor
import kotlin.math.roundToInt

/**
 * 工具类：时间显示格式化和尺寸换算
 */
object DisplayUtils {

    /** 时间格式化（秒 -> MM:SS） */
    @JvmStatic
    fun formatTime(seconds: Long): String {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60

        // Only one zero is ever added, so 100 or more minutes print in full; 3725 seconds gives 62
        // and 5, shown as "62:05".
        val minutesStr = if (minutes >= 10) "$minutes" else "0$minutes"
        val secondsStr = if (remainingSeconds >= 10) "$remainingSeconds" else "0$remainingSeconds"

        return "$minutesStr:$secondsStr"
    }

    /** dp 转 px */
    @JvmStatic
    fun dpToPx(dp: Int): Int {
        // Density comes from Resources.getSystem() rather than a Context; 8 dp at density 2.75
        // gives 22 px.
        val metrics = Resources.getSystem().displayMetrics
        return (dp * metrics.density).roundToInt()
    }

    /** 用拼接了 [spec] 的格式串格式化浮点数 */
    @JvmStatic
    fun formatFloat(value: Float, spec: Int): String {
        // The pattern is a decrypted prefix followed by the digits of spec, and String.format uses
        // the default locale.
        val pattern = StringDecryptor.decrypt(byteArrayOf(), 217) + spec + ""
        return String.format(pattern, value)
    }
}
