package news.fragment.loader

import androidx.fragment.app.Fragment
import app.util.crypto.StringDecryptor
import oo0OOo.oo0o0oO.oo0o0oO.oOO0oOo.O00oOoO0_2
import oo0OOo.oo0o0oO.oo0o0oO.oOO0oOo.oOOo0OOo_2

class RouteObservable(

    private val path: String

) : oOOo0OOo_2<Fragment>() {

    override fun ooOO0OO0(observer: O00oOoO0_2<in Fragment>) {
        val emitter = RouteEmitter(observer)

        observer.onSubscribe(emitter)
        emitter.run()
    }

    inner class RouteEmitter(
        private val observer: O00oOoO0_2<in Fragment>

    ) : oo0OOo.oo0o0oO.oo0o0oO.oo0o0oO.oOO0oOo(), Runnable {

        override fun oo0o0oO() {
            // Nothing to release on dispose
        }

        override fun run() {
            // Look up the fragment registered under the route path
            val fragment = ooOoOoo.oO00OO00.oo0o0oO.oo0o0oO.oOO0oOo.oo0o0oO
                .oO00OO00()
                .oo0o0oO(path)
                .navigation() as? Fragment
                ?: run {
                    if (!isDisposed)
                        observer.onError(NullPointerException(StringDecryptor.decrypt2(byteArrayOf(), 86) + path + ")"))
                    return
                }

            if (!isDisposed) {
                observer.onNext(fragment)
                observer.onComplete()
            }
        }
    }
}
