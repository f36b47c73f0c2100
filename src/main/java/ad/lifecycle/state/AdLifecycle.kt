/*
 * Tracks one ad's lifecycle as a single current status and lets each kind of event take effect at
 * most once, except clicks. Callers pass an AdStatus to dispatch. It switches to the main thread,
 * claims the matching one-shot flag, and calls applyStatus only if that claim succeeds. Paired
 * outcomes share one flag, so whichever of success or failure arrives first wins and the later one
 * is dropped. The base applyStatus only stores the status, and subclasses override it to react.
 */
package ad.lifecycle.state

import android.os.Handler
import android.os.Looper
import app.auth.settings.Consumer
import app.util.crypto.StringDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.atomic.AtomicBoolean

abstract class AdLifecycle : RouteEntry() {

    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Construction time in milliseconds, used as the base for elapsedMillis. For example, an
     * instance created at 1000 and read at 1350 reports 350.
     */
    val createdAt = System.currentTimeMillis()
    var status: AdStatus = AdStatus.NORMAL

    /**
     * Each flag gates one event category. compareAndSet(false, true) succeeds only for the first
     * caller, and nothing here resets a flag. The flags from showFired onward are var, so
     * assigning a fresh AtomicBoolean re-arms that category.
     */
    val loadStartFired = AtomicBoolean(false)
    val loadingFired = AtomicBoolean(false)
    val loadResultFired = AtomicBoolean(false)
    val loadEndFired = AtomicBoolean(false)
    var showFired = AtomicBoolean(false)
    var rewardFired = AtomicBoolean(false)
    var clickFired = AtomicBoolean(false)
    var closeFired = AtomicBoolean(false)
    var errorFired = AtomicBoolean(false)

    val isShowFired: Boolean get() = showFired.get()
    val isCloseFired: Boolean get() = closeFired.get()
    val isErrorFired: Boolean get() = errorFired.get()
    val isLoadResultFired: Boolean get() = loadResultFired.get()

    val elapsedMillis: Long get() = System.currentTimeMillis() - createdAt

    /**
     * Runs the consumer at once when already on the main looper, and otherwise posts it to run
     * later, after the caller has returned. The Boolean passed in is always true.
     */
    fun runOnMainThread(consumer: Consumer<Boolean>) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            consumer.accept(true)
        } else {
            mainHandler.post {
                consumer.accept(true)
            }
        }
    }

    /**
     * Every branch runs on the main thread. For example, LOAD_SUCCESS followed by LOAD_FAILED
     * applies only LOAD_SUCCESS, because the second call finds loadResultFired already set.
     * Statuses with no branch here are ignored.
     */
    fun dispatch(s: AdStatus, msg: String = "") {
        runOnMainThread {
            when (s) {
                AdStatus.LOAD_START -> {
                    if (loadStartFired.compareAndSet(false, true)) applyStatus(s, msg)
                }

                AdStatus.LOADING -> {
                    if (loadingFired.compareAndSet(false, true)) applyStatus(s, msg)
                }

                AdStatus.LOAD_SUCCESS, AdStatus.LOAD_FAILED -> {
                    if (loadResultFired.compareAndSet(false, true)) applyStatus(s, msg)
                }

                AdStatus.LOAD_END -> {
                    if (loadEndFired.compareAndSet(false, true)) applyStatus(s, msg)
                }

                AdStatus.SHOW_SUCCESS, AdStatus.SHOW_FAILED -> {
                    if (showFired.compareAndSet(false, true)) applyStatus(s, msg)
                }

                AdStatus.REWARD -> {
                    if (rewardFired.compareAndSet(false, true)) applyStatus(s, msg)
                }

                AdStatus.CLICK -> {
                    // Clicks have no gate, so every click reaches applyStatus. The flag only
                    // records that at least one click happened.
                    clickFired.set(true)
                    applyStatus(s, msg)
                }

                AdStatus.CLOSE -> {
                    if (closeFired.compareAndSet(false, true)) applyStatus(s, msg)
                }

                AdStatus.ERROR -> {
                    if (errorFired.compareAndSet(false, true)) applyStatus(s, msg)
                }

                else -> {}
            }
        }
    }

    /**
     * Reached only from dispatch, after the gate has passed. An override that skips super leaves
     * status unchanged.
     */
    open fun applyStatus(s: AdStatus, msg: String) {
        status = s
    }

    companion object {
        init {
            // Decoded once when the class is loaded; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 248)
        }
    }
}
