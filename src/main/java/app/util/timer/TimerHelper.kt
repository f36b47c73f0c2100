/*
 * Stops RxJava streams when a lifecycle owner is destroyed. stream() returns a transformer for
 * compose; it ends the upstream with takeUntil on a signal stream that adds a lifecycle observer
 * when subscribed and emits once on ON_DESTROY. That observer is added and removed on the main
 * thread.
 */
package app.util.timer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

/** Ties timer streams to [owner]'s lifecycle: a stream stops when the owner is destroyed (watched from the main thread). */
class TimerHelper(private val owner: LifecycleOwner) {

    /**
     * Each call builds a new transformer around the same owner. Apply it with compose(...).
     */
    fun <T> stream(): Stream<T> = Stream(owner)

    class Stream<T>(private val owner: LifecycleOwner) : ObservableTransformer<T, T> {
        override fun apply(upstream: Observable<T>): ObservableSource<T> =
            upstream.takeUntil(Observable.create<Unit> { emitter ->
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) emitter.onNext(Unit)
                }
                // The observer is registered only when the signal stream is subscribed, which
                // happens once per subscription to the transformed stream.
                owner.lifecycle.addObserver(observer)
                // Disposal, whether after ON_DESTROY or because the upstream ended first, removes
                // the observer so the lifecycle no longer holds the emitter.
                emitter.setCancellable { owner.lifecycle.removeObserver(observer) }
            }.subscribeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread()))
    }
}
