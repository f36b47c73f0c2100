package app.anim.transition

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/** Countdowns that stop when [owner] is destroyed. */
class CountdownTimer(private val owner: LifecycleOwner) {

    /** Emits 0, 1, ... count-1, one per [unit] (the first at once), then completes. */
    fun countdown(unit: TimeUnit, count: Long): Observable<Long> =
        Observable.intervalRange(0, count, 0, 1, unit).takeUntil(destroyed())

    /** Runs [action] on the main thread once [delay] [unit]s have passed, unless [owner] is destroyed first. */
    fun schedule(unit: TimeUnit, delay: Long, action: () -> Unit): Disposable =
        Observable.timer(delay, unit).takeUntil(destroyed()).observeOn(mainThread).subscribe { action() }

    private fun destroyed(): Observable<Unit> =
        Observable.create<Unit> { emitter ->
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) emitter.onNext(Unit)
            }
            owner.lifecycle.addObserver(observer)
            emitter.setCancellable { owner.lifecycle.removeObserver(observer) }
        }
            .subscribeOn(mainThread)
            .unsubscribeOn(mainThread)

    private companion object {
        /** Lifecycle observers are added and removed on the main thread. */
        val handler = Handler(Looper.getMainLooper())
        val mainThread: Scheduler = Schedulers.from { handler.post(it) }
    }
}
