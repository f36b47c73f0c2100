/*
 * Installs a process-wide handler for uncaught exceptions that writes a crash log file, reports
 * the error through Logger, forwards it to the handler that was installed before, and then ends
 * the process. install() must run before a crash for any of this to happen. It stores the previous
 * default handler in shared state, and UncaughtHandler later forwards to it. writeCrashLog chooses
 * a directory, builds a file name from a timestamp, and appends the getDeviceInfo() text followed
 * by the stack trace.
 */
package app.crash.report

import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import app.base.log.Logger
import app.cache.util.AppContextHolder
import app.countdown.overlay.DateFormatter
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CrashHandler {
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null
    /**
     * Stops a second install() from running, because by then the default handler would be our own
     * handler, and forwarding to it would call this handler again.
     */
    private var installed = false

    fun install() {
        if (installed) {
            return
        }
        installed = true
        // Must be read before the new handler is set, otherwise the earlier handler is lost and
        // never receives the exception.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
    }

    // Appends device info and the stack trace to a dated log file; returns whether writing succeeded.
    private fun writeCrashLog(thread: Thread, error: Throwable): Boolean {
        // The external files directory is used when the decoded constant equals the current
        // storage state or external storage is not removable. Otherwise the app's internal
        // filesDir is used.
        val logDir = if (StringDecoder.decode(byteArrayOf(), 10) == Environment.getExternalStorageState() ||
            !Environment.isExternalStorageRemovable()
        ) {
            File(AppContextHolder.context.getExternalFilesDir(""), StringDecoder.decode(byteArrayOf(), 198))
        } else {
            File(AppContextHolder.context.filesDir, StringDecoder.decode(byteArrayOf(), 30))
        }
        // The result of mkdirs is ignored. If the directory cannot be created, opening the
        // FileWriter throws, and the method returns false.
        if (!logDir.exists()) {
            logDir.mkdirs()
        }

        val timestamp = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 248), Locale.getDefault()).format(Date())
        val logFile = File(logDir, StringDecoder.decode(byteArrayOf(), 157) + timestamp + StringDecryptor.decrypt2(byteArrayOf(), 137))

        LogHelper2.logInfo(StringDecryptor.decrypt2(byteArrayOf(), 173), StringDecryptor.decrypt2(byteArrayOf(), 14) + logFile)

        var writer: BufferedWriter? = null
        var printer: PrintWriter? = null
        return try {
            // Opens in append mode, so two crashes with the same timestamp go into one file
            // instead of one overwriting the other.
            writer = BufferedWriter(FileWriter(logFile, true))
            printer = PrintWriter(writer)
            // getDeviceInfo runs inside the try, so a failed package lookup also makes the method
            // return false instead of throwing.
            printer.print(getDeviceInfo())
            error.printStackTrace(printer)
            printer.write(StringDecoder.decode(byteArrayOf(), 111))
            true
        } catch (ignored: Exception) {
            ignored.printStackTrace()
            false
        } finally {
            // Runs on both success and failure, so the file handles are released before the
            // process is killed.
            writer?.close()
            printer?.close()
        }
    }

    private fun getDeviceInfo(): String {
        val packageInfo = AppContextHolder.context.packageManager
            .getPackageInfo(AppContextHolder.context.packageName, PackageManager.GET_ACTIVITIES)
        return StringDecryptor.decrypt2(byteArrayOf(), 76) + Build.MODEL + StringDecoder.decode(byteArrayOf(), 74) + StringDecryptor.decrypt2(byteArrayOf(), 213) + Build.MANUFACTURER + StringDecryptor.decrypt2(byteArrayOf(), 239) +
            StringDecryptor.decrypt2(byteArrayOf(), 16) + Build.VERSION.RELEASE + StringDecryptor.decrypt2(byteArrayOf(), 144) + Build.VERSION.SDK_INT + StringDecryptor.decrypt2(byteArrayOf(), 113) + StringDecryptor.decrypt2(byteArrayOf(), 41) +
            packageInfo.versionCode + StringDecryptor.decrypt2(byteArrayOf(), 56) + StringDecoder.decode(byteArrayOf(), 66) + packageInfo.versionName + StringDecoder.decode(byteArrayOf(), 144) + StringDecoder.decode(byteArrayOf(), 21) +
            DateFormatter.formatDate(Date().time, StringDecoder.decode(byteArrayOf(), 151)) + StringDecryptor.decrypt2(byteArrayOf(), 38)
    }

    private object UncaughtHandler : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, ex: Throwable) {
            // The outer try makes sure that a failure in logging or forwarding still reaches the
            // process kill below.
            try {
                writeCrashLog(thread, ex)
                try {
                    // This call has its own try, so a failure while reporting does not skip
                    // forwarding to the previous handler.
                    Logger.report(ex, StringDecryptor.decrypt2(byteArrayOf(), 194))
                } catch (ignored: Exception) {
                }
                defaultHandler?.uncaughtException(thread, ex)
            } catch (error: Exception) {
                error.printStackTrace()
            }
            // Kills the process and then calls exit(1), so the process ends even if the previous
            // handler returned. The throw below runs only if neither call ended execution.
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(1)
            throw RuntimeException(StringDecryptor.decrypt2(byteArrayOf(), 104))
        }
    }

    private val uncaughtHandler: Thread.UncaughtExceptionHandler = UncaughtHandler

    init {
        // Decoded value is discarded
        StringDecryptor.decrypt2(byteArrayOf(), 87)
    }
}
