/*
 * Success handler for deletePage's store call. It ignores the returned Challenge and shows one
 * fixed StringDecoder.decrypt2 message as a long toast.
 */
package app.pages.viewmodel

import app.common.lib.base.data.storage.Challenge
import app.ui.util2.ToastUtils
import app.util.crypto.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

//成功回调，弹出提示
object ResultConsumer : Consumer<Challenge> {

    override fun accept(result: Challenge) {
        ToastUtils.showLong(StringDecoder.decrypt2(byteArrayOf(), 139))
    }

}
