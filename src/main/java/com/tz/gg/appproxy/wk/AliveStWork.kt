/*
 * Runs a WorkManager job that steps through a fixed list of seven event values. Each run reports
 * one value and then schedules the next run itself. The step index and the time of the last report
 * are kept in PrefsStore, so progress carries over between runs. Before the first step, the job
 * waits until enough time has passed since the session start time.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.cache.debug.AppSession
import app.cache.debug.EventDispatcher
import app.alive.work.AliveWorkScheduler
import sdk.core.base.config.keys.AliveConfig
import sdk.core.base.util.log.print.LogLevel
import sdk.core.base.util.log.print.LogUtil
import app.livedata.sync.PrefsStore
import sdk.text.base.codec.strings.ByteStringDecoder
import app.util.crypto.StringDecryptor
import java.util.Calendar
import kotlin.math.abs

/**
 * Every path that sets a result sets success, so no retry or failure result is ever returned.
 */
class AliveStWork(
    context: Context,
    params: WorkerParameters
) : ListenableWorker(context, params) {

    companion object {
        /**
         * Used as a prefix in log messages and as part of the logger tag below, so it must be
         * declared before prefsName.
         */
        val logTag = AliveConfig.aliveTag()
        // Tag of this worker's logger
        val prefsName = ByteStringDecoder.decode(byteArrayOf(), 56) + logTag
        // Key for the index of the current step
        val storageKey = AliveConfig.stepKey()
        // Key for last execution timestamp
        val workerName = AliveConfig.lastRunKey()
        // Timing intervals in seconds
        val intervalSeconds = longArrayOf()
        // Event values, one per step
        val keys = arrayOf(
            StringDecryptor.decrypt2(byteArrayOf(), 217),
            ByteStringDecoder.decode(byteArrayOf(), 220),
            StringDecryptor.decrypt2(byteArrayOf(), 231),
            ByteStringDecoder.decode(byteArrayOf(), 56),
            ByteStringDecoder.decode(byteArrayOf(), 228),
            StringDecryptor.decrypt2(byteArrayOf(), 115),
            ByteStringDecoder.decode(byteArrayOf(), 8)
        )

        /**
         * This is a getter, so LogUtil.tag runs on every access.
         */
        private val log: LogUtil.Tagged
            get() = LogUtil.tag(prefsName)
    }

    /**
     * All work happens in WorkResolver once the adapter attaches the completer.
     */
    override fun startWork(): ListenableFuture<Result> {
        log.info("$logTag ${AliveConfig.startMessage()}")
        return CallbackToFutureAdapter.getFuture(WorkResolver)
    }

    object WorkResolver : CallbackToFutureAdapter.Resolver<ListenableWorker.Result> {
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>): Any {
            GlobalScope.launch {
                val tracker = PrefsStore.instance
                // The index defaults to 0 when nothing is stored, and step 0 is the only step that
                // checks the start delay.
                val currentInterval = tracker.getInt(storageKey, 0)
                tracker.getLong(workerName, 0L)

                if (currentInterval == 0) {
                    val lastExecutionTime = try {
                        // If the start time can't be read, 0 is used, so the elapsed time is the
                        // whole epoch time and the check passes.
                        AppSession.DeviceUtils.startTime().get() as Long
                    } catch (e: Exception) {
                        0L
                    }
                    val baseDelay = intervalSeconds[0] * 1000L
                    val currentTime = System.currentTimeMillis()
                    val actualDelay = abs(currentTime - lastExecutionTime)
                    // For example, with intervalSeconds[0] = 60 and 45 500 ms elapsed, timeDiff is
                    // -14 500, so a check is scheduled 14 + 1 = 15 seconds later; the added second
                    // covers what integer division drops.
                    val timeDiff = actualDelay - baseDelay

                    if (timeDiff < 0) {
                        completer.set(ListenableWorker.Result.success())
                        log.error(StringDecryptor.decrypt2(byteArrayOf(), 96))
                        AliveWorkScheduler.instance.scheduleStatusCheck(abs(timeDiff) / 1000L + 1L)
                        return@launch
                    }
                }

                // Report the event value of the current step
                val currentKey = keys.getOrNull(currentInterval)
                // A stored index outside keys ends the run without scheduling again, so the chain
                // stops there.
                if (currentKey == null) {
                    completer.set(ListenableWorker.Result.success())
                    log.error(StringDecryptor.decrypt2(byteArrayOf(), 187) + currentInterval + "]")
                    return@launch
                }

                EventDispatcher.instance.dispatch(
                    ByteStringDecoder.decode(byteArrayOf(), 18),
                    mapOf(StringDecryptor.decrypt2(byteArrayOf(), 102) to currentKey)
                )

                val currentTime = System.currentTimeMillis()
                tracker.setLong(workerName, currentTime)
                log.info("$logTag${ByteStringDecoder.decode(byteArrayOf(), 219)}${currentInterval}${StringDecryptor.decrypt2(byteArrayOf(), 29)}${currentKey}")

                // The future completes here, before the next step is stored and scheduled.
                completer.set(ListenableWorker.Result.success())

                var nextInterval = currentInterval + 1
                // At the last step the clamp makes nextInterval equal currentInterval, so nothing
                // further is stored or scheduled.
                if (nextInterval >= keys.size) nextInterval = keys.lastIndex

                // Schedule next execution if there are more intervals
                if (nextInterval != currentInterval) {
                    tracker.setInt(storageKey, nextInterval)
                    // The entries are offsets from a common start, so the wait is their
                    // difference: offsets 60 and 300 give 240 seconds.
                    val scheduledTime = intervalSeconds[nextInterval] - intervalSeconds[currentInterval]

                    // The planned time is only computed for logging, and scheduling below happens
                    // either way.
                    if (LogLevel.isEnabled(1)) {
                        val logMessage = AliveConfig.nextRunMessage()
                        val executionTime = Calendar.getInstance()
                        executionTime.timeInMillis = currentTime + 1000L * scheduledTime
                        LogUtil.print("$logMessage ${AliveWorkScheduler.formatDateTime(executionTime)}")
                    }
                    AliveWorkScheduler.instance.scheduleStatusCheck(scheduledTime)
                }
            }
            // CallbackToFutureAdapter uses this returned value as a debug label for the future.
            return logTag
        }
    }
}
