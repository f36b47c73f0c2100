/*
 * Shows an ad after the user has not touched the screen for 15000 ms, and keeps checking while the
 * host is active. attach registers the singleton with the host lifecycle and builds the scheduler
 * and gesture detector. Each gesture start goes through onUserTouch, which stamps lastTouchTime
 * and restarts scheduleAd. Each check either requests an ad or schedules itself again. Pause and
 * stop set paused and cancel the pending check, resume restarts it, and destroy drops what attach
 * built.
 */
package com.mc.cpyr.lib_common.ad

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import io.reactivex.rxjava3.disposables.Disposable

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import kotlin.LazyThreadSafetyMode

import ad.display.AdCallbackImpl
import ad.display.AdManager
import app.anim.transition.CountdownTimer as Scheduler
import app.ui.util2.FragmentUtils
import app.cache.debug.EventDispatcher
import app.util.text.codec.strings.StringDecoder
import app.util.crypto.StringDecryptor

import app.base.log.ErrorReporter

class AutoPlayAdController private constructor() : LifecycleObserver {
    private var gestureDetector: GestureDetector? = null
    /**
     * Handle of the pending check; each restart disposes the old handle before a new one is
     * stored.
     */
    private var disposable: Disposable? = null
    /**
     * Volatile so that writes from touch handling are visible to the scheduled block on whatever
     * thread it runs.
     */
    @Volatile
    private var lastTouchTime: Long = 0

    /**
     * While set, a check only logs and does not reschedule, so checking stops until a touch or
     * resume clears it.
     */
    @Volatile
    private var paused = false

    /**
     * Null before attach and after destroy; scheduleAd then stores null and schedules nothing.
     */
    private var scheduler: Scheduler? = null

    /**
     * The singleton itself survives, so attach must run again before it checks again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun OnDestroy() {
        if (disposable != null) {
            disposable!!.dispose()
        }
        disposable = null
        gestureDetector = null
        scheduler = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun OnPause() {
        logger().log(StringDecoder.decode(byteArrayOf(), 219))
        paused = true
        if (disposable != null) {
            disposable!!.dispose()
        }
    }

    /**
     * Restarts only after a pause or stop, so the first resume after attach schedules nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun OnResume() {
        logger().log(StringDecryptor.decode(byteArrayOf(), 163))
        if (paused) {
            onUserTouch()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun OnStop() {
        logger().log(StringDecoder.decode(byteArrayOf(), 237))
        paused = true
        if (disposable != null) {
            disposable!!.dispose()
        }
    }

    /**
     * The context must still be reachable when the scheduler is built or the !! throws; the
     * observer is added only if requireHost returns a host.
     */
    fun attach(context: Context) {
        val contextRef = WeakReference(context)
        var context = contextRef.get()
        if (context != null) {
            val h = FragmentUtils.requireHost(context)
            if (h != null) {
                val lifecycle = h.lifecycle
                lifecycle?.addObserver(this)
            }
        }
        context = contextRef.get()
        scheduler = Scheduler(FragmentUtils.requireHost(context!!))
        context = contextRef.get()
        gestureDetector = GestureDetector(context, gestureListener)
    }

    fun onTouchEvent(ev: MotionEvent?) {
        gestureDetector?.onTouchEvent(ev)
    }

    fun onUserTouch() {
        // Backdating by 1000 ms means a check run 15000 ms later with no touch in between sees
        // elapsed of about 16000, above the threshold.
        lastTouchTime = System.currentTimeMillis() - 1000
        paused = false
        if (disposable != null) {
            disposable!!.dispose()
        }
        scheduleAd()
    }

    fun scheduleAd() {
        logger().log(StringDecryptor.decode(byteArrayOf(), 240))
        disposable =
            scheduler?.schedule(TimeUnit.MILLISECONDS, 15000L, { // 各种条件判断
                if (!paused) {
                    // Example: a touch 5000 ms before the check gives elapsed of about 6000, so
                    // the else branch reschedules instead.
                    val elapsed = System.currentTimeMillis() - lastTouchTime

                    // 非暂停状态下，如果超过15秒没有触摸，展示广告
                    if (elapsed > 15000L) {
                        logger().log(StringDecryptor.decode(byteArrayOf(), 104) + elapsed)
                        AdManager.requestAd(StringDecoder.decode(byteArrayOf(), 247), object : AdCallbackImpl() {
                            // lastTouchTime is not reset here, so without a touch the next check
                            // again finds elapsed above 15000 and requests another ad.
                            override fun onClose() {
                                super.onClose()
                                if (disposable != null) {
                                    disposable!!.dispose()
                                }
                                scheduleAd()
                            }

                            override fun onError(msg: String) {
                                super.onError(msg)
                                if (disposable != null) {
                                    disposable!!.dispose()
                                }
                                // 轮询继续
                                scheduleAd()
                            }

                            // Unlike close and error, expiry only reports an event and does not
                            // reschedule.
                            override fun onAdExpired() {
                                super.onAdExpired()
                                EventDispatcher.report(StringDecryptor.decode(byteArrayOf(), 28))
                            }
                        })
                    } else {
                        if (disposable != null) {
                            disposable!!.dispose()
                        }
                        // 轮询继续
                        scheduleAd()
                    }
                } else {
                    // Paused, so the chain ends without rescheduling.
                    logger().log(StringDecryptor.decode(byteArrayOf(), 131))
                }
            })
    }

    /**
     * Only onDown acts, and it fires at the start of every gesture, so taps, scrolls and flings
     * all count as touches.
     */
    private val gestureListener: GestureDetector.OnGestureListener = object : GestureDetector.OnGestureListener {
        override fun onDown(event: MotionEvent): Boolean {
            // 有点击，重置时间
            onUserTouch()
            return false
        }

        override fun onShowPress(event: MotionEvent) {}

        override fun onSingleTapUp(event: MotionEvent): Boolean {
            return false
        }

        override fun onScroll(
            event: MotionEvent,
            event1: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            return false
        }

        override fun onLongPress(event: MotionEvent) {
        }

        override fun onFling(
            event: MotionEvent,
            event1: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            return false
        }
    }

    companion object {
        /**
         * The private constructor makes this the only instance, and SYNCHRONIZED builds it once
         * even if first accessed concurrently.
         */
        val instance: AutoPlayAdController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AutoPlayAdController()
        }

        private fun logger(): ErrorReporter.Logger.LoggerChannel{
            return ErrorReporter.Logger.getLogger(StringDecoder.decode(byteArrayOf(), 23))
        }

    }
}
