/*
 * Shows a dialog with a transparent background that runs a five-second countdown from
 * CountdownTimer. Tick values are produced on the io scheduler and handled on the Android main
 * thread. createBinding stores the inflated layout in binding, and onActivityCreated's subscriber
 * later writes to it. The first three ticks show digits, tick 3 switches to smaller text, and any
 * other tick value sets the result code and closes the dialog.
 */
package app.timer.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import java.util.concurrent.TimeUnit

import app.anim.transition.CountdownTimer
import app.util.crypto.StringDecoder
import app.timer.databinding.CountdownBinding
import app.base.dialog.BaseBindingDialogFragment
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 倒计时弹窗
 *
 */
class CountdownDialog : BaseBindingDialogFragment() {
    override fun getDialogStyle(): Int = -1

    lateinit var binding: CountdownBinding

    override fun getDialogTheme(): Int {
        return -1
    }

    //    维持背景透明度
    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val bind = CountdownBinding.inflate(inflater, container, false)
        // Kept in the lateinit field because the countdown subscriber reads it later, and reading
        // it before this assignment would throw.
        binding = bind
        return bind
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // subscribeOn keeps the timer work off the main thread, and observeOn brings each Long
        // tick back to the main thread so views can be updated.
        CountdownTimer(this)
            .countdown(TimeUnit.SECONDS, 5)
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe {
                // 先依次显示 3、2、1，随后切换为提示文字，最后关闭弹窗
                when (it) {
                    in 0..2 -> {
                        // Ticks 0, 1 and 2 display 3, 2 and 1; for example, 5 - 0 - 2 = 3.
                        binding.timeText.text = "${5 - it - 2}"
                    }
                    3L -> {
                        // The size is reduced to 18dp before the text replaces the digit.
                        binding.timeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                        binding.timeText.text = StringDecoder.decode(byteArrayOf(), 49)
                    }
                    else -> {
                        // The result code is set before dismissing; dismissAllowingStateLoss
                        // avoids an exception if the state has already been saved.
                        setResultCode(-1)
                        dismissAllowingStateLoss()
                    }
                }
            }
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 77)
        }
    }

}
