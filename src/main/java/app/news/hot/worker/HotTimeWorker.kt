/*
 * Overrides Toggle's delay and check hooks. The delay runs until the start of the next minute, and
 * the check redraws every hot widget on the main thread. The check returns true whatever update
 * reports.
 */
package app.news.hot.worker

import app.cache.log.log
import app.core.base.flag.Toggle
import app.core.base.common.widget.HotWidgetLogger
import app.news.hot.widget.HotWidgetUpdater
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 以自然分钟对齐的方式触发 widget 刷新。
 */
class HotTimeWorker : Toggle() {

    /**
     * 根据当前的秒来计算到下一分钟开始的延迟时间，以对齐自然分钟。
     */
    override fun getDelay(count: Int): Long {
        val currentSeconds = Calendar.getInstance().get(Calendar.SECOND).coerceIn(0, 59)
        // At second 45 the delay is 15 s. At second 0 it is a full 60 s, so the delay is never
        // zero.
        val delaySeconds = 60 - currentSeconds

        // Logs the current second and the computed delay.
        HotWidgetLogger.INSTANCE.log(
            StringDecryptor.decrypt(byteArrayOf(), 47),
            StringDecoder.decode(byteArrayOf(), 52) + currentSeconds +
                StringDecryptor.decrypt(byteArrayOf(), 76) + delaySeconds
        )

        return delaySeconds * 1000L
    }

    /**
     * 执行 widget 的实时数据刷新。
     */
    override suspend fun check(): Boolean {
        HotWidgetLogger.INSTANCE.log(StringDecryptor.decrypt(byteArrayOf(), 130), StringDecoder.decode(byteArrayOf(), 211))

        withContext(Dispatchers.Main) {
            HotWidgetUpdater.update()
        }

        return true
    }
}
