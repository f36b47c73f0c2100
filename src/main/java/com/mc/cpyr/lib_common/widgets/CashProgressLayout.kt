/*
 * A RelativeLayout that inflates a data-bound layout, exposes observable fields for progress, the
 * max text and the mode, and animates progress with a marker that follows it. Setting mMoney
 * publishes the value to mProgress, then animateTo replays it from 0, and each frame updates
 * mProgress and moves the marker through positionMarker and progressToOffset. Setting mMax formats
 * the gap between it and mMoney into sMAX, so mMoney should be set first. The binding is built in
 * init before attributes are read.
 */
package com.mc.cpyr.lib_common.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import lib.common.core.app.LayoutIds
import lib.common.core.app.Styleable
import ui.util.ProgressLayoutBinding
import lib.common.core.app.util.format.FilterParcel
import lib.strings.runtime.crypto.codec.StringDecoder
import app.util.crypto.StringDecryptor

class CashProgressLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ProgressLayoutBinding

    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)

    var mMoney = 0f
        set(value) {
            field = value
            // The final value is published at once; animateTo then counts up to it from 0 over one
            // second.
            mProgress.set(value.toInt())
            animateTo(value.toInt())
        }

    var mProgress = ObservableField<Int>(0)
    private var animator: ValueAnimator? = null

    var sMAX = ObservableField<String>()
    var mMaxProgress = ObservableField(0)
    var mMax = 100
        set(value) {
            val maxTh = FilterParcel.NumberFormatter.instance().format(value - mMoney)
            sMAX.set(StringDecoder.decode(byteArrayOf(), 122) + maxTh + StringDecryptor.decrypt(byteArrayOf(), 72))
            // Only the range beyond 30 belongs to the secondary bar, matching progressToOffset;
            // for example, 100 gives 70.
            mMaxProgress.set(value - 30)
        }
    var mMode = ObservableField<Int>(0)

    init {
        inflateBinding()
        try {
            val a = context.obtainStyledAttributes(attrs, Styleable.CashProgressLayout);
            try {
                // Mode defaults to 0, and the finally block recycles the TypedArray even if
                // reading fails.
                mMode.set(a.getInt(Styleable.mode, 0));
            } finally {
                a.recycle();
            }
        } catch (ex: Exception) {
            ex.printStackTrace();
        }
    }

    private fun positionMarker(progress: Int) {
        val location = intArrayOf(0, 0)
        binding.progressBar.getLocationInWindow(location)

        val offset = progressToOffset(progress)
        var mPosX = location[0] + offset
        // Subtracting half the marker width centres the marker over the computed point.
        mPosX -= binding.markerText.width / 2

        val markerLp = binding.markerText.layoutParams
        if (markerLp is ConstraintLayout.LayoutParams) {
            markerLp.marginStart = mPosX
            binding.markerText.layoutParams = markerLp
        }

    }

    // Progress up to 30 lies on the main bar, the rest continues on the secondary bar
    fun progressToOffset(progress: Int): Int {
        if (progress <= 30) {
            // For example, a 300px bar with max 30 at progress 15 gives 150.
            return (binding.progressBar.width / binding.progressBar.max.toFloat() * progress).toInt()
        }
        // Past 30, the full main bar width is added to the secondary bar's share of the progress
        // above 30.
        return binding.progressBar.width + (binding.secondaryProgressBar.width / binding.secondaryProgressBar.max.toFloat() * (progress - 30)).toInt()
    }

    fun inflateBinding() {
        val mInflater = LayoutInflater.from(context);
        // The third argument true attaches the inflated views to this layout.
        binding = DataBindingUtil.inflate(mInflater, LayoutIds.cashProgress, this, true);
        binding.layout = this
    }

    fun cancelAnimator() {
        animator?.cancel()
        animator = null
    }

    companion object Marker {
        init {
            StringDecryptor.decrypt(byteArrayOf(), 211)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    fun animateTo(e: Int) {
        // end() snaps any running animation to its last value before it is replaced; a target of 0
        // or less starts no new animation.
        animator?.end()
        if (e <= 0) return
        animator = ValueAnimator.ofInt(0, e)
        animator?.let {
            it.duration = 1000
            it.interpolator = DecelerateInterpolator()
            it.repeatCount = 0
            it.addUpdateListener {
                var intValue = it.animatedValue as Int
                mProgress.set(intValue)
                positionMarker(intValue)
            }
            it.start()
        }
    }
}
