/*
 * Emits the Fragment registered under a route path through ARouter, synchronously on the
 * subscribing thread. subscribeActual hands the observer a RouteEmitter as its Disposable before
 * running the lookup, so a dispose made during onSubscribe suppresses every signal.
 */
package news.fragment.loader

import androidx.fragment.app.Fragment
import app.util.crypto.StringDecryptor
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Observable

class RouteObservable(

    private val path: String

) : Observable<Fragment>() {

    override fun subscribeActual(observer: Observer<in Fragment>) {
        val emitter = RouteEmitter(observer)

        observer.onSubscribe(emitter)
        // The lookup runs inline, so subscribing does not return until navigation finishes.
        emitter.run()
    }

    inner class RouteEmitter(
        private val observer: Observer<in Fragment>

    ) : io.reactivex.rxjava3.android.MainThreadDisposable(), Runnable {

        override fun onDispose() {
            // Nothing to release on dispose
        }

        override fun run() {
            // Look up the fragment registered under the route path
            val fragment = com.alibaba.android.arouter.launcher.ARouter
                .getInstance()
                .build(path)
                .navigation() as? Fragment
                ?: run {
                    // After a failed lookup, a disposed observer gets nothing; otherwise it
                    // receives a NullPointerException naming the path.
                    if (!isDisposed)
                        observer.onError(NullPointerException(StringDecryptor.decrypt2(byteArrayOf(), 86) + path + ")"))
                    return
                }

            // A successful lookup emits exactly one fragment and then completes, unless the
            // emitter was disposed meanwhile.
            if (!isDisposed) {
                observer.onNext(fragment)
                observer.onComplete()
            }
        }
    }
}
