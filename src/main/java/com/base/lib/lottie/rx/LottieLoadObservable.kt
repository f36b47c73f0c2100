/*
 * Turns one asset load into an Observable. Each subscription starts its own fromAsset call with
 * the request's file and cache key, using AppContextHolder's context. A single flag marks both
 * disposal and delivery.
 */
package com.base.lib.lottie.rx

import app.cache.util.AppContextHolder
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/** Loads the [request]'s composition from the assets and emits it once (or the load's error), one result only. */
class LottieLoadObservable(private val request: LottieRequest) : Observable<LottieComposition>() {

    override fun subscribeActual(observer: Observer<in LottieComposition>) {
        val task = LottieCompositionFactory.fromAsset(AppContextHolder.context, request.fileName, request.cacheKey)
        // The flag is set by dispose or by the first result, and once true, a later success,
        // failure or dispose changes nothing. Example: a success that arrives first emits and
        // completes, and a failure after it is dropped.
        var disposed = false
        observer.onSubscribe(Disposable.fromAction { disposed = true })
        task.addListener { composition ->
            if (!disposed) {
                disposed = true
                observer.onNext(composition)
                observer.onComplete()
            }
        }
        task.addFailureListener { error ->
            if (!disposed) {
                disposed = true
                observer.onError(error)
            }
        }
    }
}
