/*
 * Rx error handler that ignores the Throwable itself and shows one fixed StringDecoder.decrypt2
 * message as a long toast.
 */
package app.pages.viewmodel

import app.ui.util2.ToastUtils
import app.util.crypto.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

//错误提示
object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        ToastUtils.showLong(StringDecoder.decrypt2(byteArrayOf(), 109))
    }
}
