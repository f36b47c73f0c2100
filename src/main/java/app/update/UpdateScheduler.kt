package app.update

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.cc.run.service.NotifyUpdateWork
import java.util.concurrent.TimeUnit
import app.context.AppContextHolder

object UpdateScheduler {
    private val context: Context get() = AppContextHolder.context()

    @JvmStatic
    fun scheduleUpdate(delaySeconds: Long) {
        val builder = OneTimeWorkRequest.Builder(NotifyUpdateWork::class.java)
        if (delaySeconds > 0) {
            builder.oo0o0O0(delaySeconds, TimeUnit.SECONDS)
        }
        // Replaces any pending work registered under the same unique name
        WorkManager.getInstance(context).oooo0O0o(
            "app:notify:up",
            ExistingWorkPolicy.REPLACE,
            builder.build()
        )
    }
}
