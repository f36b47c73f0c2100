/*
 * Shows a countdown number in place of a close icon, keeping the view disabled until the count
 * ends. When the timer finishes, the number is hidden, the icon is shown and the view is enabled.
 * The init block inflates the layout, reads the totalTime attribute and then calls startCountDown,
 * so counting begins as soon as the view is built. cancelTimer stops the timer, and startCountDown
 * can be called again to restart it with a new timer.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.log.Logger
import com.mc.cpyr.lib_common.R

/**
 * 倒计时关闭按钮,倒计时完成后显示关闭图标并恢复可点击
 */
class CountDownCloseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var countdownText: AppCompatTextView
    private lateinit var closeImage: AppCompatImageView

    /**
     * Defaults to 3, but init replaces it with the totalTime attribute, which also falls back to
     * 3.
     */
    private var remainingSeconds = 3//剩余时间,秒为单位
    private var timer: CountDownTimer? = null

    init {
        val root = View.inflate(context, com.mc.cpyr.lib_common.R.layout.layout_countdown_close, this)
        countdownText = root.findViewById(com.mc.cpyr.lib_common.R.id.remaining_time_tv)
        closeImage = root.findViewById(com.mc.cpyr.lib_common.R.id.closeImage)

        val array = context.obtainStyledAttributes(attrs, com.mc.cpyr.lib_common.R.styleable.CountDownCloseView)
        remainingSeconds = array.getInteger(com.mc.cpyr.lib_common.R.styleable.CountDownCloseView_totalTime, 3)
        array.recycle()
        // Must come after the attribute is read, because the timer length is taken from
        // remainingSeconds.
        startCountDown()
    }

    private val log get() = Logger.channel(ooOoOoo.oooo0O0o.oO00OO00.oo0o0oO.oo0o0oO.oOO0oOo.oo0o0oO(byteArrayOf(), 241))

    /**
     * Cancelling mid-count skips onFinish, so the view stays disabled and the icon stays hidden.
     */
    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    fun startCountDown() {
        isEnabled = false
        countdownText.visibility = View.VISIBLE
        closeImage.visibility = View.GONE
        // Counts down a local copy, so remainingSeconds keeps the full value for later restarts.
        var secondsLeft = remainingSeconds
        // The total length is seconds × 1000 ms, ticking once per second; for example, 3 gives
        // 3000 ms.
        timer =  object : CountDownTimer(1000 * remainingSeconds.toLong(), 1000) {
            override fun onFinish() {
                log.debug(ooOoOoo.oooo0O0o.oO00OO00.oo0o0oO.oo0o0oO.oo0o0oO.oo0o0oO(byteArrayOf(), 156))
                countdownText.visibility = View.GONE
                closeImage.visibility = View.VISIBLE
                this.cancel()
                // The view is enabled last, so clicks are accepted only once the close icon is
                // visible.
                isEnabled = true
            }

            override fun onTick(millisUntilFinished: Long) {
                log.debug(ooOoOoo.oooo0O0o.oO00OO00.oo0o0oO.oo0o0oO.oOO0oOo.oo0o0oO(byteArrayOf(), 148) + millisUntilFinished)
                // The first tick shows the full count, and each later tick shows one less.
                countdownText.text = secondsLeft.toString()
                secondsLeft--
            }
        }
        timer?.start()
    }
}
