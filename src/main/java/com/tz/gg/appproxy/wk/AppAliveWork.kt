/*
 * Runs as a WorkManager worker that keeps a per-day counter for the record stored under workTag
 * and then reschedules itself. startWork hands AliveWorkStarter to CallbackToFutureAdapter, whose
 * resolver launches an IO coroutine and reads the record. The coroutine sets the count to 1 when
 * there is no record or its count is zero, raises it by one when the current time is past 01:00:01
 * on the day after the record's timestamp, and otherwise leaves it. It completes the future with
 * success, then schedules the next run for the coming 01:00:01.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.alive.work.AliveWorkScheduler
import app.api.ApiHolder
import app.api.Challenge
import app.cache.debug.EventDispatcher
import app.base.log.Logger
import app.text.EncryptedStrings
import app.text.decode.StringDecoder
import app.util.crypto.StringDecryptor
import app.util.time.formatDateTime
import app.util.time.formatDuration
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * 存活 Work: 根据上次记录的时间更新计数, 并调度到次日 01:00:01 再次执行
 */
class AppAliveWork(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {

    /**
     * A single shared resolver that holds no state, so each startWork call reuses it and every run
     * starts a fresh coroutine.
     */
    object AliveWorkStarter : CallbackToFutureAdapter.Resolver<Result> {
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any? {
            // The work runs off the calling thread, so attachCompleter returns at once and the
            // future stays pending until completer.set below.
            GlobalScope.launch(Dispatchers.IO) {
                logger.info(StringDecoder.decode(byteArrayOf(), 193))

                val challenge: Challenge? = ApiHolder.getChallenge(workTag)

                val nowCalendar = Calendar.getInstance()

                // A missing record and a zero count are treated alike: both start the counter at 1
                // without any time check.
                if (challenge == null || challenge.count == 0) {
                    logger.info(
                        StringBuilder().append(StringDecryptor.decrypt(byteArrayOf(), 234))
                            .append(challenge?.count).append(')').toString()
                    )
                    EventDispatcher.emit(StringDecoder.decode(byteArrayOf(), 34))
                    ApiHolder.updateCount(workTag, 1)
                } else {
                    val challengeCalendar = Calendar.getInstance()
                    challengeCalendar.timeInMillis = challenge.timestamp

                    // 上次记录日期的次日 01:00:01
                    val nextCalendar = Calendar.getInstance()
                    nextCalendar.timeInMillis = challenge.timestamp
                    // The day is added before the clock fields are set, so a record made at 22:00
                    // gives a threshold of 01:00:01 the next day; a run at 00:30 after it keeps
                    // the count, and a run at 02:00 raises it by one.
                    nextCalendar.add(Calendar.DATE, 1)
                    nextCalendar.set(Calendar.HOUR_OF_DAY, 1)
                    nextCalendar.set(Calendar.MINUTE, 0)
                    nextCalendar.set(Calendar.SECOND, 1)
                    nextCalendar.set(Calendar.MILLISECOND, 0)

                    logger.debug(
                        formatDateTime(challengeCalendar) + StringDecryptor.decrypt(
                            byteArrayOf(), 131
                        ) + formatDateTime(nextCalendar) + StringDecoder.decode(byteArrayOf(), 97) +
                                formatDateTime(nowCalendar)
                    )

                    // The comparison is strict, so a run at exactly the threshold instant does not
                    // raise the count.
                    if (nowCalendar.after(nextCalendar)) {
                        logger.info(
                            StringDecryptor.decrypt(byteArrayOf(), 10) + challenge.count +
                                    StringDecoder.decode(byteArrayOf(), 70) + (challenge.count + 1) + ")"
                        )
                        EventDispatcher.emit(StringDecoder.decode(byteArrayOf(), 216))
                        ApiHolder.updateCount(workTag, challenge.count + 1)
                    } else {
                        logger.warn(
                            StringDecoder.decode(byteArrayOf(), 223) +
                                    challenge.count + ")"
                        )
                    }
                }

                // Success is reported before the reschedule, so the worker's result does not
                // depend on the scheduling steps below.
                completer.set(Result.success())

                val nextTicker = Calendar.getInstance()
                // Only the date and clock fields are set here; the milliseconds of the current
                // time remain.
                nextTicker.set(
                    nowCalendar[Calendar.YEAR], nowCalendar[Calendar.MONTH],
                    nowCalendar[Calendar.DATE], 1, 0, 1
                )
                // The target is always 01:00:01 on the day after nowCalendar's date; for example,
                // a run at 23:00:00 gives an interval of about 7201 seconds.
                nextTicker.add(Calendar.DATE, 1)

                val intervalMillis = nextTicker.timeInMillis - System.currentTimeMillis()

                logger.info(
                    StringDecoder.decode(byteArrayOf(), 213) +
                            formatDateTime(nextTicker) +
                            StringDecoder.decode(byteArrayOf(), 136) + formatDuration(
                        intervalMillis
                    ) + ")"
                )

                // Integer division drops any leftover milliseconds from the interval.
                AliveWorkScheduler.scheduleAppAlive(intervalMillis / 1000)
            }
            // CallbackToFutureAdapter uses the returned value as the future's debug label.
            return workName
        }
    }

    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture(
        AliveWorkStarter
    )

    companion object {
        val workName: String = EncryptedStrings.instance.decryptString158()
        val workTag: String = EncryptedStrings.instance.decryptString166()
        // The getter looks up the channel on every access rather than caching it.
        private val logger get() = Logger.channel(workName)
    }
}
