// Stand-in for the com.dn.vi scaffold's ReactiveFragmentResultObserver, written from its callers: the dialog
// bases (app.base.dialog.BaseDialogFragment and its subclasses) hand a dialog's result to it, and dialogs subclass
// it (com.mc.cpyr.chat.ui.RedPackDetailFragment) giving only the value reported when no result was set.
package com.dn.vi.app.scaffold

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.ReplaySubject

/**
 * Carries one fragment's results to whoever waits for them, as an [Observable] (results are never null).
 *
 * [deliver] emits a value at once; [setResult] keeps a value for [finish], which emits it (or
 * [defaultValue] if nothing at all was emitted) and completes. Values emitted before anyone
 * subscribes are replayed.
 */
abstract class ReactiveFragmentResultObserver<T> {

    private val subject: ReplaySubject<T & Any> = ReplaySubject.create()
    private var pending: T? = null
    private var hasPending = false
    private var emitted = false
    private var finished = false

    /** The value reported when the fragment goes away without any result. */
    abstract fun defaultValue(): T

    /** Emits [value] now. */
    @Synchronized
    fun deliver(value: T) {
        if (finished) return
        emitted = true
        subject.onNext(value as (T & Any))
    }

    /** Keeps [value]; it is emitted by [finish]. A later call replaces it. */
    @Synchronized
    fun setResult(value: T) {
        if (finished) return
        pending = value
        hasPending = true
    }

    /** Emits the kept result, or [defaultValue] if nothing was emitted, then completes. Runs once. */
    @Synchronized
    fun finish() {
        if (finished) return
        finished = true
        @Suppress("UNCHECKED_CAST")
        when {
            hasPending -> subject.onNext(pending as (T & Any))
            !emitted -> subject.onNext(defaultValue() as (T & Any))
        }
        subject.onComplete()
    }

    fun isFinished(): Boolean = finished

    /** The results; late subscribers get the values already emitted. */
    fun asObservable(): Observable<T & Any> = subject.hide()
}
