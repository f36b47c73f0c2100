package com.mc.cpyr.rgp.model.utils

import android.animation.ValueAnimator
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/** Counts a number up (or down) in a text view; the running count stops when [owner] is destroyed. */
class ValueAnimManager(owner: LifecycleOwner) : LifecycleObserver {

    private var animator: ValueAnimator? = null

    init {
        owner.lifecycle.addObserver(this)
    }

    fun animate(view: TextView, start: Int, target: Int, duration: Long) {
        animator?.cancel()
        animator = ValueAnimator.ofInt(start, target).apply {
            this.duration = duration
            addUpdateListener { view.text = it.animatedValue.toString() }
            start()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun stop() {
        animator?.cancel()
    }
}
