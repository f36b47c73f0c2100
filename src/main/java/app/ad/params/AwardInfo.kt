package app.ad.params

import ooOoOoo.O00oOoO0.oO00o0OO.oo0o0oO.oO00OO00

data class AwardInfo(
    @field:oO00OO00(
        value = "awardType"
    ) val awardType: String = "",
    @field:oO00OO00(value = "award") val award: String = "",
    @field:oO00OO00(value = "redTicket") val redTicket: Int = 0,
    @field:oO00OO00(value = "redDesc") val redDesc: String = "",
    @field:oO00OO00(
        value = "exchange"
    ) val exchange: String = ""
)
