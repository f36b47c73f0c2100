package com.mc.cpyr.running.module_redPacket.view.widgets

import android.content.Context
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.redpacket.gesture.RedPacketContainer
import app.ui.layout.DensityUtils
import com.mc.cpyr.running.common.bank.GoldType

/**
 * The coin overlay over a news, video or web page: [getContainer] holds the page, a [CircleProgressView] ring sits
 * on top. The page keeps every touch; the overlay only watches them and tells its listener which kind of gesture
 * ([TouchMode]) the user made. [addGold] runs the ring; its listener hears the progress and the end of each round.
 */
class GestureLayoutView(context: Context) : FrameLayout(context), RedPacketContainer {

    enum class TouchMode { SCROLL, CLICK }

    private val pageContainer = FrameLayout(context).apply { id = View.generateViewId() }
    private val progressView = CircleProgressView(context)
    private var listener: RedPacketContainer.TouchStateListener? = null

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            listener?.onTouchModeChanged(TouchMode.SCROLL)
            return false
        }

        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            listener?.onTouchModeChanged(TouchMode.CLICK)
            return false
        }
    })

    init {
        addView(pageContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val size = DensityUtils.dpToPx(context, 48f)
        addView(progressView, LayoutParams(size, size, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        detector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun getContainer(): ViewGroup = pageContainer

    override fun setUpdateTouchStateListener(listener: RedPacketContainer.TouchStateListener?) {
        this.listener = listener
        progressView.setAnimListener(listener)
    }

    /** Runs the ring on from where it stands (a running ring goes on as it is). */
    override fun addGold(goldType: GoldType) {
        progressView.startAnimation()
    }

    /** A round was paid: the ring starts again from empty. */
    override fun showGoldEffect(goldType: GoldType) {
        progressView.resetProgress()
    }

    /** Puts the ring back at the progress [seconds] (0..1000) it had reached. */
    override fun updateCountdown(seconds: Int) {
        progressView.updatePercentage(seconds)
    }

    /** Stops the ring where it stands. */
    override fun dismissPanel() {
        progressView.cancelAnimation()
    }
}
