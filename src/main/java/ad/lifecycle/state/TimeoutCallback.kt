/*
 * Gives subclasses one cancellable timeout. startTimer replaces any pending job with a coroutine
 * from ScopeLauncher that waits timeoutMs and then calls onTimeout, and cancelTimer cancels and
 * clears that job. Because job holds the only pending timer, a later start or cancel stops the
 * earlier timer.
 */
package ad.lifecycle.state

import ad.loader.bridge.Slots
import app.cache.log.LogWrapper
import app.core.net.ScopeLauncher
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

abstract class TimeoutCallback {
    @JvmField
    var job: Job? = null

    abstract fun onTimeout()

    /**
     * 启动一个延时任务，用于在指定超时时间后触发超时回调。
     *
     * 此方法会取消之前的任何定时任务，然后启动一个新的协程，该协程将在协程的生命周期内按指定的超时时间延迟运行。
     * 如果超时时间大于0，则在超时后执行超时回调。
     *
     * @param timeoutMs 超时时间，以毫秒为单位。如果此值小于等于0，则不会启动新的定时任务。
     */
    fun startTimer(timeoutMs: Long) {
        LogWrapper.log(Slots.FallbackCacheKey, StringDecoder.decode(byteArrayOf(), 234), StringDecryptor.decrypt(byteArrayOf(), 38) + timeoutMs)
        job?.cancel()
        // This check runs after the cancel, so a value of 0 or below only stops any pending timer.
        if (timeoutMs <= 0) return
        job = ScopeLauncher.launch {
            delay(timeoutMs)
            LogWrapper.log(Slots.FallbackCacheKey, StringDecryptor.decrypt(byteArrayOf(), 157), StringDecryptor.decrypt(byteArrayOf(), 62))
            onTimeout()
        }
    }

    /**
     * 取消定时器
     *
     * 此方法用于取消当前的定时任务如果定时任务存在的话
     * 首先检查定时任务是否为空，如果不为空，则执行定时任务的取消操作，并将定时任务置为空
     */
    fun cancelTimer() {
        if (job == null) return
        LogWrapper.log(Slots.FallbackCacheKey, StringDecoder.decode(byteArrayOf(), 195), StringDecoder.decode(byteArrayOf(), 148))
        job?.cancel()
        // Clearing the field makes a second cancelTimer call return early without logging.
        job = null
    }

    companion object{
        init {
            // Decoded once when the class is loaded; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 203)
        }
    }
}
