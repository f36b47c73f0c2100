package app.chat.module.core

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar

/**
 * The popularity page's watch-ad countdown (com.mc.cpyr.chat.ui.PopularityFragment): [start] runs the bar down
 * from full to empty; listeners added with [addAnimatorListener] hear when it ends.
 */
class CountdownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal) {

    private val animator = ValueAnimator.ofInt(100, 0).apply {
        duration = 10_000L
        interpolator = LinearInterpolator()
        addUpdateListener { progress = it.animatedValue as Int }
    }

    init {
        max = 100
    }

    fun start() = animator.start()

    fun addAnimatorListener(listener: Animator.AnimatorListener) = animator.addListener(listener)
}
