package app.ads.model

import ooOoOoo.O00oOoO0.oO00o0OO.oo0o0oO.oO00OO00

/**
 * Ad config bean
 */
open class BaseAdConfig(
    @field:oO00OO00("ecpm") private val ecpm: String? = ""
)
