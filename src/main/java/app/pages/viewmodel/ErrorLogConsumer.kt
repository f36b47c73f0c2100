package app.pages.viewmodel

import app.ui.util2.ToastUtils
import app.util.crypto.StringDecoder
import oo0OOo.oo0o0oO.oo0o0oO.OO00O00.OO00O00_2

//错误提示
object ErrorLogConsumer : OO00O00_2<Throwable> {
    override fun accept(throwable: Throwable) {
        ToastUtils.showLong(StringDecoder.decrypt2(byteArrayOf(), 109))
    }
}
