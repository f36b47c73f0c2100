/*
 * Passed as onError so RxJava raises no OnErrorNotImplementedException; the Throwable is dropped.
 */
package app.pages.viewmodel

import io.reactivex.rxjava3.functions.Consumer

//忽略错误
object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
    }
}
