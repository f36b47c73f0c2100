package lib.account.login.model.bus.event

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/** Keeps the subscriptions each owner registered (stream.reactive.base.ext.register, or [add]) until the owner unregisters. */
class RxBusGuardInject private constructor() {

    private val subscriptions = HashMap<Any, CompositeDisposable>()

    @Synchronized
    fun add(owner: Any, disposable: Disposable) {
        subscriptions.getOrPut(owner) { CompositeDisposable() }.add(disposable)
    }

    /** Disposes of what [owner] registered. */
    @Synchronized
    fun unregister(owner: Any) {
        subscriptions.remove(owner)?.dispose()
    }

    companion object {
        private val instance = RxBusGuardInject()

        @JvmStatic
        fun getInstance(): RxBusGuardInject = instance
    }
}
