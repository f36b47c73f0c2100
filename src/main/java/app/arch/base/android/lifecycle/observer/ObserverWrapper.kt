package app.arch.base.android.lifecycle.observer

import androidx.lifecycle.Observer

/** An [Observer] that hands each value on to [observer]. */
class ObserverWrapper<T>(private val observer: Observer<T>) : Observer<T> {

    override fun onChanged(t: T) {
        observer.onChanged(t)
    }
}
