package app.pages.viewmodel

import oo0OOo.oo0o0oO.oo0o0oO.OO00O00.OO00O00_2

//忽略错误
object IgnoreErrorConsumer : OO00O00_2<Throwable> {
    override fun accept(throwable: Throwable) {
    }
}
