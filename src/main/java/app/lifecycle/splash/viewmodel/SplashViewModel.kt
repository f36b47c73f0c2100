/*
 * startCountdown drives progress from a CountDownTimer that ticks every TICK_MILLIS. Its finish
 * pins progress at 100 and launches the main activity, and onCleared stops the timer.
 */
package app.lifecycle.splash.viewmodel

import android.app.Application
import android.content.Intent
import android.os.CountDownTimer
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import cn.mtjandroidkc.plpctseasy.MainActivity

/**
 * Counts the splash down: [progress] runs from 0 to 100 over the given time, then the main screen opens.
 */
class SplashViewModel(application: Application) : AndroidViewModel(application) {

    val progress = MutableLiveData(0f)

    private var timer: CountDownTimer? = null

    fun startCountdown(delayMillis: Long) {
        // Cancelling first means a second call restarts the countdown instead of running two
        // timers that would each open the main screen.
        timer?.cancel()
        timer = object : CountDownTimer(delayMillis, TICK_MILLIS) {
            override fun onTick(millisUntilFinished: Long) {
                // Elapsed share of the delay: with 3000 ms and 1500 ms left, 1500 * 100f / 3000
                // gives 50f.
                progress.value = (delayMillis - millisUntilFinished) * 100f / delayMillis
            }

            override fun onFinish() {
                // Set here because the last tick can fire before the full delay has passed. A
                // delay of zero or less skips all ticks and comes straight here.
                progress.value = 100f
                val app = getApplication<Application>()
                // Started from the application context, which belongs to no activity task and so
                // needs FLAG_ACTIVITY_NEW_TASK.
                app.startActivity(Intent(app, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }.start()
    }

    override fun onCleared() {
        timer?.cancel()
    }

    companion object {
        private const val TICK_MILLIS = 100L
    }
}
