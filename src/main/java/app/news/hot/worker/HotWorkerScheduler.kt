/*
 * Starts and stops the HotNewsWorker and HotTimeWorker background jobs through ProxyWorker. Delays
 * are given in seconds and converted to milliseconds.
 */
package app.news.hot.worker

import app.cache.util.AppContextHolder
import app.news.hot.widget.HotWidgetUpdater
import com.vellafen.api.manager.worker.ProxyWorker
import java.util.concurrent.TimeUnit

object HotWorkerScheduler {

    /**
     * 调度所有后台任务。
     */
    fun scheduleAll() {
        // The news worker starts after 5 s, and the time worker is scheduled with no delay.
        scheduleNewsWorker(5)
        scheduleTimeWorker()
    }

    /**
     * 执行一次完整的刷新流程，包括更新 Widget UI、重新调度新闻任务、调度时间更新任务。
     */
    fun refresh() {
        // With no placed widgets, or below API 26, nothing is updated or scheduled.
        if (HotWidgetUpdater.hasActiveWidgets(AppContextHolder.context)) {
            // 只有在有激活的 widget 的时候才刷新数据和调度任务
            HotWidgetUpdater.update()
            scheduleAll()
        }
    }

    fun restart() {
        cancelNewsWorker()
        cancelTimeWorker()
    }


    /**
     * A delay of 0 schedules at once, and 30 becomes 30000 ms.
     */
    fun scheduleTimeWorker(delaySeconds: Long = 0) {
        ProxyWorker.schedule(HotTimeWorker::class.java, TimeUnit.SECONDS.toMillis(delaySeconds))
    }


    fun scheduleNewsWorker(delaySeconds: Long = 0) {
        ProxyWorker.schedule(HotNewsWorker::class.java, TimeUnit.SECONDS.toMillis(delaySeconds))
    }

    fun cancelNewsWorker() {
        ProxyWorker.cancel(HotNewsWorker::class.java)
    }

    fun cancelTimeWorker() {
        ProxyWorker.cancel(HotTimeWorker::class.java)
    }

}
