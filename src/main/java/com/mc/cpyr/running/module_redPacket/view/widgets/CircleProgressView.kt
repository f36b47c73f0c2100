/*
 * Draws a filled circle with a progress arc that starts at the top, with progress held on a 0 to
 * 1000 scale. startAnimation runs an ObjectAnimator from the stored progress up to 1000, over the
 * share of a configured clock time still left. Each animated value goes to a TouchStateListener as
 * onTouchStart, and onTouchEnd is called when the animation ends. cancelAnimation pauses the
 * animator and drops its listeners, so no end callback follows a cancel. The view is kept square
 * by its width.
 */
package com.mc.cpyr.running.module_redPacket.view.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import app.module.core.redpacket.gesture.R
import app.redpacket.gesture.RedPacketContainer
import app.util.crypto.text.codec.StringDecoder
import app.ui.layout.DensityUtils

class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val fillPaint = Paint()
    private val strokePaint = Paint()

    /**
     * Progress in thousandths of a full turn, where 1000 draws a complete ring.
     */
    private var percentage = 0
    private var animListener: RedPacketContainer.TouchStateListener? = null

    private val animationEndListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animator: Animator) {
            super.onAnimationEnd(animator)
            animListener?.onTouchEnd()
        }
    }

    init {
        fillPaint.color = ContextCompat.getColor(context, R.color.CEBF7C4)
        fillPaint.isAntiAlias = true
        fillPaint.isDither = true
        fillPaint.style = Paint.Style.FILL

        strokePaint.color = ContextCompat.getColor(context, R.color.CFC5C51)
        strokePaint.isAntiAlias = true
        strokePaint.strokeWidth = DensityUtils.dpToPx(context, 3f).toFloat()
        strokePaint.isDither = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeCap = Paint.Cap.ROUND
    }

    private val arcRect = RectF()
    private val maxPercentage = 1000

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        canvas?.let {
            it.drawCircle(
                width / 2f,
                height / 2f,
                width / 2f,
                fillPaint
            )
            // The arc bounds are inset by half the stroke width, so the 3dp stroke lies fully
            // inside the view instead of being clipped at the edges.
            arcRect.set(
                (strokePaint.strokeWidth / 2),
                (strokePaint.strokeWidth / 2),
                (width - strokePaint.strokeWidth / 2),
                (height - strokePaint.strokeWidth / 2)
            )
            // The sweep is 360 * percentage / 1000 degrees from -90, the top. For example, 250
            // gives a 90 degree arc ending at the right.
            it.drawArc(arcRect, -90.toFloat(), 360 * percentage.toFloat() / maxPercentage, false, strokePaint)
        }
    }

    fun resetProgress() {
        setPercentage(0)
    }

    fun updatePercentage(percentage: Int) {
        // Redraws only when the value actually changes.
        if (this.percentage != percentage) {
            setPercentage(percentage)
        }
    }

    fun cancelAnimation() {
        animator?.pause()
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()
        animator = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height is replaced by the measured width, so the drawing always has a square area.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    var animator:ObjectAnimator? = null
    fun startAnimation() {
        // A call while the animator is running is ignored rather than restarting it.
        if (animator?.isRunning == true) {
            return
        }
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        val progress = ObjectAnimator.ofInt(this, StringDecoder.decode(byteArrayOf(), 234), *intArrayOf(percentage, maxPercentage))
        this.animator = progress
        progress.interpolator = LinearInterpolator()
        progress.addListener(animationEndListener)
        progress.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            animListener?.onTouchStart(value)
        }
        // Falls back to 15 when no clock is configured for GoldType.NEWS.
        val timeMillis = AppConfig.getClock(GoldType.NEWS)?.getTimeMillis() ?: 15L
        // Only the part of the configured time that is still left after the current progress, in whole seconds
        val duration =
            (timeMillis - percentage.toFloat() / maxPercentage * timeMillis).toInt() * 1000L
        // Example: with 15 and progress 400, 15 - 6 = 9, giving 9000 ms. Progress 500 gives 7.5,
        // which is truncated to 7000 ms.
        progress.duration = duration
        progress.start()
    }

    fun setAnimListener(animListener: RedPacketContainer.TouchStateListener?) {
        this.animListener = animListener
    }

    @Keep
    fun setPercentage(percentage: Int) {
        // Stores the value as given, with no range check, and schedules a redraw.
        this.percentage = percentage
        invalidate()
    }
}
