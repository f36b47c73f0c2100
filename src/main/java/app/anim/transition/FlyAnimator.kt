/*
 * Flies a temporary image from one view's spot to another's inside a container. flyMany staggers
 * several flights 200 ms apart, and each flight goes through flyWithDelay. flyWithDelay reads the
 * window locations of the container, source and target and turns them into container-relative
 * bounds. It then adds an ImageView the size of the source and drives a 0-to-1 animator over 800
 * ms. Each frame, interpolatePosition moves the view's top-left corner in a straight line and the
 * listener gets the progress. The view is removed when the animation ends.
 */
package app.anim.transition

import android.animation.Animator
import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.anim.DrawableResources
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

// 飞行动画
object FlyAnimator {
    init {
        StringDecryptor.decrypt2(byteArrayOf(), 189)
    }
    
    // 创建多个连续飞行动画，每个动画依次多延迟200毫秒，只有第一个动画带监听器
    fun flyMany(
        container: ViewGroup?,
        source: View?,
        target: View?,
        count: Int,
        listener: BoundsTransitioner.TransitionListener?
    ) {
        // A zero or negative count logs a warning and schedules nothing, so the listener never
        // hears anything.
        if (count <= 0) {
            Log.w(StringDecryptor.decrypt2(byteArrayOf(), 40), StringDecryptor.decrypt2(byteArrayOf(), 165) + count)
            return
        }
        
        for (i in 0 until count) {
            // Only the first flight reports to the listener. With count 3 the delays are 0, 200
            // and 400 ms, so the listener's end fires at about 800 ms while the last flight lands
            // at about 1200 ms.
            val currentListener = if (i == 0) listener else null
            val delay = i.toLong() * 200L
            flyWithDelay(container, source, target, currentListener, delay)
        }
    }
    
    // 带延迟的飞行动画
    fun flyWithDelay(
        container: ViewGroup?,
        source: View?,
        target: View?,
        listener: BoundsTransitioner.TransitionListener?,
        startDelay: Long
    ) {
        // 参数验证
        if (container == null || source == null || target == null) {
            // If any argument is null, a warning is logged and no view is added.
            Log.w(
                StringDecryptor.decrypt2(byteArrayOf(), 47),
                StringDecryptor.decrypt2(byteArrayOf(), 72) + container + StringDecryptor.decrypt2(byteArrayOf(), 19) + source + StringDecryptor.decrypt2(byteArrayOf(), 121) + target
            )
            return
        }
        
        // A negative delay is rejected rather than clamped to zero.
        if (startDelay < 0) {
            Log.w(StringDecryptor.decrypt2(byteArrayOf(), 182), StringDecoder.decode(byteArrayOf(), 181) + startDelay)
            return
        }
        
        // 获取视图位置和尺寸
        val containerLocation = IntArray(2)
        val sourceLocation = IntArray(2)
        val targetLocation = IntArray(2)
        
        // Positions are measured once, when this call runs, not when a delayed animation starts.
        // Subtracting the container's window location gives coordinates in the container's own
        // space, which is where the child's x and y live. For example, a source at (300, 500) in a
        // container at (0, 100) starts at (300, 400).
        container.getLocationInWindow(containerLocation)
        source.getLocationInWindow(sourceLocation)
        target.getLocationInWindow(targetLocation)
        
        // 计算边界
        val startBounds = BoundsTransitioner.Bounds(
            sourceLocation[0] - containerLocation[0],
            sourceLocation[1] - containerLocation[1],
            source.width,
            source.height
        )
        
        val endBounds = BoundsTransitioner.Bounds(
            targetLocation[0] - containerLocation[0],
            targetLocation[1] - containerLocation[1],
            target.width,
            target.height
        )
        
        // 创建飞行视图
        val flyingView = ImageView(container.context).apply {
            setImageResource(DrawableResources.flyingImage)
            x = startBounds.left.toFloat()
            y = startBounds.top.toFloat()
        }
        
        // The view keeps the source's size for the whole flight. The target's width and height go
        // into endBounds but are never animated.
        val params = ViewGroup.LayoutParams(startBounds.width, startBounds.height)
        // The view is added before start(), so during any start delay it already sits visible at
        // the source position.
        container.addView(flyingView, params)
        
        // 创建动画
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 800
            repeatCount = 0
            // animatedValue comes out of this interpolator, so the progress passed to the listener
            // is eased, not linear in time.
            interpolator = AccelerateDecelerateInterpolator()
        }
        
        // 设置更新监听器
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val progress = animation.animatedValue as Float
                listener?.update(progress)
                interpolatePosition(flyingView, startBounds, endBounds, progress)
            }
        })
        
        // 设置动画开始和结束监听器
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Removing the view here also covers cancellation, because a cancelled
                // ValueAnimator still calls onAnimationEnd.
                container.removeView(flyingView)
                listener?.onAnimationEnd(animator)
            }
            
            override fun onAnimationStart(animation: Animator) {
                listener?.onAnimationStart(animation)
            }
            
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        
        // 启动动画
        animator.startDelay = startDelay
        animator.start()
    }
    
    // 计算视图位置插值
    private fun interpolatePosition(view: View, start: BoundsTransitioner.Bounds, end: BoundsTransitioner.Bounds, fraction: Float) {
        // Linear blend of the two corners. A start left of 300, an end left of 100 and a fraction
        // of 0.5 give 300 + (-200 × 0.5) = 200.
        val currentX = start.left + (end.left - start.left) * fraction
        val currentY = start.top + (end.top - start.top) * fraction
        view.x = currentX
        view.y = currentY
    }
}
