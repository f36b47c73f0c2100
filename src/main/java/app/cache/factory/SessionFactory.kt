package app.cache.factory

import android.os.Environment
import app.cache.task.CacheTask
import app.cache.util.AppContextHolder
import java.io.File

/** Makes the cleaning scans of the junk scenes. */
object SessionFactory {

    /** The app's own cache folders. */
    fun newFallbackTask(): CacheTask = CacheTask {
        val context = AppContextHolder.requireApplication()
        listOfNotNull(context.cacheDir, context.externalCacheDir)
    }

    /** WeChat's folder in shared storage. */
    fun newWorkerTask(): CacheTask = CacheTask {
        listOf(File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg"))
    }
}
