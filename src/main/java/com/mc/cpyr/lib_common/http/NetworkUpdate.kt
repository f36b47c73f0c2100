package com.mc.cpyr.lib_common.http

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.app.util.crypto.strings.StringDecoder
import app.util.crypto.StringDecryptor
import app.base.log.Logger
import com.google.common.util.concurrent.ListenableFuture
import com.keep.alive.work.scheduler.autoUpdateEnabled
import app.update.UpdateScheduler.scheduleUpdate
import com.tool.time.unit.convert.getDelaySeconds
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NetworkUpdate(context: Context, workerParams: WorkerParameters): ListenableWorker(context, workerParams) {

    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture(WorkStarter)

    internal object WorkStarter : CallbackToFutureAdapter.Resolver<Result> {
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // Probe connectivity with a plain TCP connection
                    val socket = Socket()
                    socket.soTimeout = 5000
                    socket.connect(InetSocketAddress(StringDecryptor.decrypt(byteArrayOf(99, 103, 86, 121, 88, 68, 53, 102, 78, 108, 73, 110, 67, 87, 111, 70, 97, 65, 61, 61, 10), 5), 80))
                    val isConnected = socket.isConnected
                    socket.close()

                    createLogger().info(StringDecoder.decode(byteArrayOf(), 139) + isConnected)

                    autoUpdateEnabled = isConnected
                } catch (e: Exception) {
                    createLogger().error(StringDecoder.decode(byteArrayOf(), 158))
                    autoUpdateEnabled = false
                    completer.set(Result.success())
                    scheduleUpdate(1500L)
                }
                completer.set(Result.success())
                // Schedule the next check
                scheduleUpdate(getDelaySeconds(60))
            }
            return StringDecoder.decode(byteArrayOf(), 37)
        }
    }

    companion object {
        init {
            StringDecryptor.decrypt(byteArrayOf(), 176)
        }

        fun createLogger(): Logger.LoggerChannel = Logger.channel(StringDecryptor.decrypt(byteArrayOf(), 224))
    }

}
