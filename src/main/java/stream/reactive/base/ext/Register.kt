package stream.reactive.base.ext

import io.reactivex.rxjava3.core.Observable
import lib.account.login.model.bus.event.RxBusGuardInject

/** Subscribes [onNext] to [observable] for this owner; the subscription lasts until the owner unregisters (RxBusGuardInject). Errors end it. */
fun <T : Any> Any.register(observable: Observable<T>, onNext: (T) -> Unit) {
    RxBusGuardInject.getInstance().add(this, observable.subscribe({ onNext(it) }, { }))
}
