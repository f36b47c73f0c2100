/*
 * Draws a filled circle with a round-capped progress arc over it, where progress runs from 0 to
 * mMaxProgress and 1000 units fill the whole ring. setProgress sets the value at once and cancels
 * any running animation. setProgressWithAnimator animates linearly toward a clamped target, taking
 * a duration in proportion to mMaxDuration. stopAnimation cancels that animation and reports how
 * far it had left to go. When an animation reaches the maximum and onComplete is set, the callback
 * runs and progress resets to zero.
 */
package com.mc.cpyr.running.module_redPacket.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import app.base.log.Logger
import app.ui.base.res.styles.ListViewModel
import app.ui.util2.DisplayUtils
import app.util.crypto.StringDecryptor

class CircularProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    var mCirclePaint = Paint()
    var mStrokePaint = Paint()
    var mProgressRectF = RectF()
    var mStartAngle = -90
    val mMaxProgress = 1000
    var mProgress: Int = 0
    /**
     * Milliseconds an animation would take to cover the full 0 to mMaxProgress range.
     */
    var mMaxDuration = 30 * 1000

    var mProgressAnimator: ValueAnimator? = null
    var mIsAnimating = false

    private var onComplete: (() -> Unit)? = null

    /**
     * Target of the latest animation, kept so stopAnimation can work out the units still left.
     */
    var mEndProgress = 0

    fun getLogger(): Logger.LoggerChannel = Logger.getChannel(StringDecryptor.decrypt(byteArrayOf(), 10))

    init {
        val typedArray = context.obtainStyledAttributes(attrs, ListViewModel.CircularProgressView)
        mCirclePaint.color =
            typedArray.getColor(ListViewModel.CircularProgressView_fillColor, Color.parseColor(StringDecryptor.decrypt(byteArrayOf(), 34)))
        mCirclePaint.strokeWidth = DisplayUtils.dpToPx(3).toFloat()
        mCirclePaint.isAntiAlias = true
        mCirclePaint.isDither = true
        mCirclePaint.style = Paint.Style.FILL

        mStrokePaint.color = typedArray.getColor(ListViewModel.CircularProgressView_strokeColor, Color.BLUE)
        mStrokePaint.strokeWidth = typedArray.getDimension(ListViewModel.CircularProgressView_strokeWidth, DisplayUtils.dpToPx(2).toFloat())
        mStrokePaint.isAntiAlias = true
        mStrokePaint.isDither = true
        mStrokePaint.style = Paint.Style.STROKE
        mStrokePaint.strokeCap = Paint.Cap.ROUND

        mStartAngle = typedArray.getInteger(ListViewModel.CircularProgressView_startAngle, mStartAngle)
        mProgress = typedArray.getInteger(ListViewModel.CircularProgressView_progress, mProgress)
    }

    val isAnimating: Boolean
        get() = mIsAnimating

    /**
     * Returns 0 when idle. Otherwise it returns the units the animation had not yet drawn, so a
     * run from 200 to 500 stopped at 350 returns 150.
     */
    fun stopAnimation(): Int {
        if (isAnimating.not()) return 0

        mProgressAnimator?.let {
            it.pause()
            it.cancel()
        }
        mProgressAnimator = null
        mIsAnimating = false

        return mEndProgress - mProgress
    }

    fun setOnComplete(onCompleteBlock: (() -> Unit)) {
        this.onComplete = onCompleteBlock
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        canvas.drawCircle(cx, cy, width / 2f, mCirclePaint)
        // Insets the oval by half the stroke width so the arc's stroke stays inside the view
        // bounds.
        mProgressRectF.set(mStrokePaint.strokeWidth / 2, mStrokePaint.strokeWidth / 2, (width - (mStrokePaint.strokeWidth / 2)),
                           (height - (mStrokePaint.strokeWidth / 2)))
        // Sweep is mProgress * 360 / 1000, so progress 250 draws a 90 degree arc clockwise from 12
        // o'clock.
        canvas.drawArc(mProgressRectF, -90f, mProgress * 360f / mMaxProgress, false, mStrokePaint)
    }

    fun setMaxDuration(maxDuration: Int) {
        mMaxDuration = maxDuration
    }

    /**
     * Cancels any animator before assigning, so a running update listener cannot overwrite the new
     * value.
     */
    fun setProgress(progress: Int) {
        mProgressAnimator?.let {
            it.pause()
            it.cancel()
        }
        mProgressAnimator = null

        mProgress = progress
        mIsAnimating = false
        invalidate()
    }

    /**
     * 进度每1000madDuration对应观看maxDuration时间
     * @param fakeProgress 进度数值
     */
    fun setProgressWithAnimator(fakeProgress: Int) {
        mProgressAnimator?.let {
            it.pause()
            it.cancel()
        }

        var progress = fakeProgress
        // Clamps the step so the target never passes the maximum: at 900 with a step of 300, the
        // step becomes 100 and the target is 1000.
        if (mProgress + progress > mMaxProgress) {
            progress = mMaxProgress - mProgress
        }

        val endProgress = mProgress + progress
        // With the defaults, a step of 100 takes 100 / 1000 * 30000 = 3000 ms.
        val animatorDuration = (progress.toFloat() / mMaxProgress * mMaxDuration).toLong()

        mEndProgress = endProgress
        mProgressAnimator = ValueAnimator.ofInt(mProgress, mEndProgress)

        mProgressAnimator?.let {
            it.addUpdateListener { anim ->
                mProgress = anim.animatedValue as Int
                invalidate()
                // Compares against the captured target, so later changes to mEndProgress do not
                // affect this listener.
                if (mProgress >= endProgress) {
                    mIsAnimating = false
                }
                // Without an onComplete callback, progress stays at the maximum and is not reset.
                if (mProgress >= mMaxProgress) {
                    onComplete?.let { oi ->
                        oi()
                        mProgress = 0
                        // Cancels this animator from inside its own update listener and redraws
                        // the empty ring.
                        setProgress(mProgress)
                    }
                }
            }
            it.interpolator = LinearInterpolator()
            it.duration = animatorDuration
            mIsAnimating = true
            it.start()
        }
    }
}
