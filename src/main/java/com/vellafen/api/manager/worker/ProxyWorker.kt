/*
 * Runs a Toggle subclass as one-time WorkManager work and queues it again for as long as it
 * reports itself active. The companion's schedule puts the class name in the request's input data
 * and enqueues the request as unique work named after that class. A later schedule for the same
 * class therefore replaces the earlier one, and cancel removes it by the same name. doWork reads
 * the name back, creates the class by reflection, calls execute and then onExecuted with the
 * outcome, and turns that outcome into success or failure.
 */
package com.vellafen.api.manager.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.core.base.context.AppLogs
import app.cache.util.AppContextHolder
import app.core.base.flag.Toggle
import app.auth.settings.Consumer
import app.core.base.log.channel.LogChannel
import app.util.crypto.text.codec.StringCipher
import app.util.crypto.StringDecryptor
import java.util.concurrent.TimeUnit

class ProxyWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        // Only a completed execute assigns this, so a missing name, a class that is not a Toggle,
        // a failed cast or any thrown error all reach the return still null and end as failure.
        var result: Result? = null
        // Declared outside the try so the finally block can read it; it stays null unless an
        // instance was created.
        var proxy: Toggle? = null
        try {
            val className = inputData.getString(StringCipher.decrypt(byteArrayOf(), 137))
            if (className.isNullOrEmpty()) {
                LogChannel.DEFAULT.log(
                    StringDecryptor.decrypt(byteArrayOf(), 106),
                    StringDecryptor.decrypt(byteArrayOf(), 208)
                )
            } else {
                // If the class cannot be loaded this throws, and the catch below absorbs it.
                val proxyClass = Class.forName(className)
                if (Toggle::class.java.isAssignableFrom(proxyClass)) {
                    // newInstance needs an accessible no-argument constructor; otherwise it throws
                    // into the catch.
                    proxy = proxyClass.newInstance() as? Toggle
                    if (proxy == null) {
                        LogChannel.DEFAULT.log(
                            StringDecryptor.decrypt(byteArrayOf(), 48),
                            StringDecryptor.decrypt(byteArrayOf(), 94)
                        )
                    } else {
                        val success = proxy.execute()
                        AppLogs.WORK.log(
                            StringDecryptor.decrypt(byteArrayOf(), 195),
                            StringDecryptor.decrypt(byteArrayOf(), 61) + success
                        )
                        proxy.onExecuted(success)
                        result = if (success) Result.success() else Result.failure()
                    }
                } else {
                    AppLogs.WORK.log(
                        StringCipher.decrypt(byteArrayOf(), 141),
                        StringDecryptor.decrypt(byteArrayOf(), 219) + proxyClass +
                            StringDecryptor.decrypt(byteArrayOf(), 87)
                    )
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            // Reschedules the proxy while it is still active.
            if (proxy != null && proxy.isActive()) {
                // Runs even when execute or onExecuted threw, as long as an instance exists. The
                // next delay in milliseconds is the proxy's delay for its priority plus one, e.g.
                // 5000 gives 5001.
                schedule(
                    proxy.javaClass,
                    proxy.getDelay(proxy.getPriority(true)) + 1
                )
            }
        }

        // Only success and failure are returned, never retry, so the backoff criteria set in
        // schedule do not come into play for this worker.
        return result ?: Result.failure()
    }

    companion object {

        init {
            // Results are unused.
            StringCipher.decrypt(byteArrayOf(), 207)
            StringDecryptor.decrypt(byteArrayOf(), 144)
        }

        fun <T : Toggle> schedule(
            proxy: Class<T>,
            delay: Long,
            consumer: Consumer<Constraints.Builder>
        ) {
            // The caller's consumer can add requirements to the builder before it is built.
            val constraints = Constraints.Builder().apply {
                consumer.accept(this)
            }.build()

            val name = proxy.name

            LogChannel.DEFAULT.log(
                StringCipher.decrypt(byteArrayOf(), 181),
                StringDecryptor.decrypt(byteArrayOf(), 251) + name +
                    StringDecryptor.decrypt(byteArrayOf(), 0) + delay
            )

            val data = Data.Builder().putString(
                StringCipher.decrypt(byteArrayOf(), 103),
                name
            ).build()

            // The initial delay is read as milliseconds.
            val workRequest = OneTimeWorkRequestBuilder<ProxyWorker>()
                .setConstraints(constraints)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    10000,
                    TimeUnit.SECONDS
                )
                .setInputData(data)
                .build()

            // REPLACE cancels any work already enqueued under this class name before the new
            // request is added, so each class has at most one pending request.
            WorkManager.getInstance(AppContextHolder.requireApplication())
                .enqueueUniqueWork(
                    name,
                    ExistingWorkPolicy.REPLACE, workRequest
                )
        }

        /**
         * Same as the overload above, with no extra constraints.
         */
        fun <T : Toggle> schedule(proxy: Class<T>, delay: Long) {
            schedule(
                proxy,
                delay,
                Consumer<Constraints.Builder> {
                    // No extra constraints.
                })
        }

        fun <T : Toggle> cancel(proxy: Class<T>) {
            val name = proxy.name
            LogChannel.DEFAULT.log(
                StringDecryptor.decrypt(byteArrayOf(), 132),
                StringCipher.decrypt(byteArrayOf(), 80) + name
            )
            // Uses the same unique name as schedule, so it only affects work queued for this exact
            // class.
            WorkManager.getInstance(AppContextHolder.requireApplication())
                .cancelUniqueWork(name)
        }
    }
}
