/*
 * Runs a countdown whose remaining seconds and finished flag are kept in SettingsStore, and
 * publishes "MM:SS" text through timeText. start subscribes to a Ticker tied to the lifecycle
 * owner, formats each tick on the main thread and keeps the shown value in storedSeconds. restart
 * disposes the subscription and persists storedSeconds, so the next start resumes from there. Once
 * the display reaches 00:00 the finished flag is persisted, and later calls to start only post a
 * fixed text.
 */
package app.countdown.overlay

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.dispatch.actions.SettingsStore
import app.countdown.overlay.IntervalTimer as Ticker
import app.util.crypto.text.codec.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object CountdownController {
    private lateinit var timerSubscription: Ticker
    private val scheduler = CompositeDisposable()

    val timeText = MutableLiveData<String>()
    /**
     * Seconds shown by the latest tick; written to the store only when restart runs.
     */
    private var storedSeconds = 0L
    private var finished = false

    // Cached copy of the persisted remaining seconds.
    private var remainingSeconds: Long = 0L
        get() {
            // Every read reloads from the store, so the backing field only mirrors the last read
            // or write.
            field = SettingsStore.getInstance().getLongA()
            return field
        }
        set(value) {
            SettingsStore.getInstance().setLongA(value)
            field = value
        }

    /**
     * Any nonzero stored int counts as finished; the call also syncs the in-memory flag.
     */
    private fun checkFinished() = (SettingsStore.getInstance().getIntA() != 0).also {
        finished = it
    }

    private fun updateFinished(value: Boolean) {
        SettingsStore.getInstance().setIntA(if (value) 1 else 0)
        finished = value
    }

    // Stops the running countdown and persists the seconds left.
    fun restart() {
        // clear disposes the current subscriptions but leaves the container usable for the next
        // start.
        scheduler.clear()
        remainingSeconds = storedSeconds
    }

    fun start(fragmentHost: LifecycleOwner, initialSeconds: Long) {
        var seconds = initialSeconds
        if (checkFinished()) {
            timeText.value = StringDecoder.decode(byteArrayOf(), 0x2C)
            return
        }

        timerSubscription = Ticker(fragmentHost)
        // A nonzero persisted value wins over initialSeconds; zero means nothing is saved, so the
        // argument is used.
        if (remainingSeconds != 0L) {
            seconds = remainingSeconds
        }
        // Example with seconds = 90: an elapsed value of 0 gives 89, shown as "01:29"; an elapsed
        // value of 89 gives 0, shown as "00:00", which also marks the countdown finished.
        scheduler.add(
            timerSubscription.timer(TimeUnit.SECONDS, seconds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { elapsed ->
                val totalSeconds = seconds - 1 - elapsed
                storedSeconds = totalSeconds
                val minutesLong = totalSeconds / 60
                val secondsLong = totalSeconds - 60 * minutesLong
                val secStr = if (secondsLong < 10) "0$secondsLong" else secondsLong.toString()
                val minStr = if (minutesLong < 10) "0$minutesLong" else minutesLong.toString()
                if (secondsLong == 0L && minutesLong == 0L) {
                    // Persisting the flag makes later start calls skip the timer entirely.
                    updateFinished(true)
                }
                timeText.value = "$minStr:$secStr"
            })
        )
    }

}
