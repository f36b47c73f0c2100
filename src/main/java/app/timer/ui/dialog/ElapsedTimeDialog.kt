/*
 * Shows a dialog with a transparent background that reports a start time, an end time and the
 * hours and minutes between two millisecond timestamps. newInstance puts both timestamps into the
 * fragment arguments. createBinding stores the inflated layout in binding. onActivityCreated then
 * reads the arguments back, formats both dates with DateFormatter and passes them to
 * updateTimeDisplay. Both buttons only dismiss the dialog.
 */
package app.timer.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import app.countdown.overlay.DateFormatter
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import app.timer.databinding.ElapsedTimeBinding
import app.base.dialog.BaseBindingDialogFragment

/**
 * 耗时弹窗
 *
 */
class ElapsedTimeDialog : BaseBindingDialogFragment() {
    override fun getDialogStyle(): Int = -1

    lateinit var binding: ElapsedTimeBinding

    override fun getDialogTheme(): Int {
        return -1
    }

    //    维持背景透明度
    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val bind = ElapsedTimeBinding.inflate(inflater, container, false)
        binding = bind
        return bind
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 106)
            StringDecoder.decode(byteArrayOf(), 231)
            StringDecryptor.decrypt(byteArrayOf(), 52)
        }

        /**
         * The timestamps go into the arguments bundle so they survive fragment recreation.
         */
        fun newInstance(startTime: Long, endTime: Long): ElapsedTimeDialog {
            val args = Bundle().apply {
                putLong(StringDecryptor.decrypt(byteArrayOf(), 11), startTime)
                putLong(StringDecryptor.decrypt(byteArrayOf(), 3), endTime)
            }
            return ElapsedTimeDialog().apply {
                arguments = args
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // If there are no arguments, the value falls back to 0 instead of failing.
        val startTime = arguments?.getLong(StringDecoder.decode(byteArrayOf(), 113)) ?: 0L
        val endTime = arguments?.getLong(StringDecoder.decode(byteArrayOf(), 67)) ?: 0L

        binding.startTimeText.text = DateFormatter.formatDate(startTime, StringDecryptor.decrypt(byteArrayOf(), 191))
        binding.endTimeText.text = DateFormatter.formatDate(endTime, StringDecoder.decode(byteArrayOf(), 9))

        updateTimeDisplay(startTime, endTime)

        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.confirmButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    // 按小时和分钟显示两次时间之间的耗时
    fun updateTimeDisplay(startTime: Long, endTime: Long) {
        // This is the difference in milliseconds; when the end is before the start, the hours and
        // minutes come out negative.
        val elapsed = endTime - startTime
        // Long division drops the remainder, so 5,400,000 ms gives 1 hour.
        val hours = elapsed / 1000 / 60 / 60
        // Subtracting the whole hours leaves 1,800,000 ms, which is 30 minutes; leftover seconds
        // are dropped.
        val minutes = (elapsed - hours * 60 * 60 * 1000) / 1000 / 60

        // %02d pads the minutes, so the example shows 1:30 and 5 minutes would show 0:05; hours
        // are not capped at 24.
        binding.timeText.text = String.format("%d:%02d", hours, minutes)
    }
}
