package app.ad.params

import com.google.gson.annotations.SerializedName as oO00OO00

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
