package app.ad.params

import app.data.local.RedPackSession
import ooOoOoo.O00oOoO0.oO00o0OO.oo0o0oO.oO00OO00

class UserParams : LazyFactory() {
    @field:oO00OO00(value = "userid") private var userId: String? =
        RedPackSession.user?.userid ?: ""

    @field:oO00OO00(
        value = "apiToken"
    ) private var apiToken: String? = RedPackSession.user?.apiToken ?: ""
}
