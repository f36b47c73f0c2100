/*
 * Schedules a one-shot NetworkUpdate WorkManager job under a unique name, so a pending job is
 * replaced by the newest request.
 */
package app.update

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.mc.cpyr.lib_common.http.NetworkUpdate
import java.util.concurrent.TimeUnit
import app.cache.util.AppContextHolder

object UpdateScheduler {
    private val context: Context get() = AppContextHolder.context()

    @JvmStatic
    fun scheduleUpdate(delaySeconds: Long) {
        val builder = OneTimeWorkRequest.Builder(NetworkUpdate::class.java)
        // A delay of zero or less sets no initial delay, so the work becomes eligible to run at
        // once.
        if (delaySeconds > 0) {
            builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        }
        // Replaces any pending work registered under the same unique name
        WorkManager.getInstance(context).enqueueUniqueWork(
            "app:notify:up",
            ExistingWorkPolicy.REPLACE,
            builder.build()
        )
    }
}
