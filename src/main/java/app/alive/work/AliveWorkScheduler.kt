package app.alive.work

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.cache.util.AppContextHolder
import app.util.time.formatDateTime as formatCalendar
import com.tz.gg.appproxy.wk.AliveStWork
import com.tz.gg.appproxy.wk.AppAliveWork
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Schedules the retention work: [AliveStWork] (the step events, each after its interval) and [AppAliveWork]
 * (the daily counter, next day 01:00:01), each as one unique piece of work that a new schedule replaces.
 */
class AliveWorkScheduler private constructor() {

    /** Runs [AliveStWork] in [delaySeconds] seconds. */
    fun scheduleStatusCheck(delaySeconds: Long) {
        enqueue(AliveStWork::class.java, AliveStWork.logTag + WORK_STEPS, delaySeconds)
    }

    companion object {
        private const val WORK_STEPS = "alive_st"
        private const val WORK_DAILY = "alive_app"

        val instance: AliveWorkScheduler by lazy { AliveWorkScheduler() }

        /** Runs [AppAliveWork] in [delaySeconds] seconds. */
        @JvmStatic
        fun scheduleAppAlive(delaySeconds: Long) {
            enqueue(AppAliveWork::class.java, AppAliveWork.workName + WORK_DAILY, delaySeconds)
        }

        @JvmStatic
        fun formatDateTime(calendar: Calendar): String = formatCalendar(calendar)

        private fun enqueue(work: Class<out androidx.work.ListenableWorker>, name: String, delaySeconds: Long) {
            val request = OneTimeWorkRequest.Builder(work).setInitialDelay(delaySeconds.coerceAtLeast(0), TimeUnit.SECONDS).build()
            WorkManager.getInstance(AppContextHolder.context()).enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request)
        }
    }
}
