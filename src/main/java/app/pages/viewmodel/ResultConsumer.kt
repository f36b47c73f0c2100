package app.pages.viewmodel

import app.data.remote.model.Challenge
import app.ui.util2.ToastUtils
import app.util.crypto.StringDecoder
import oo0OOo.oo0o0oO.oo0o0oO.OO00O00.OO00O00_2

//成功回调，弹出提示
object ResultConsumer : OO00O00_2<Challenge> {

    override fun accept(result: Challenge) {
        ToastUtils.showLong(StringDecoder.decrypt2(byteArrayOf(), 139))
    }

}
