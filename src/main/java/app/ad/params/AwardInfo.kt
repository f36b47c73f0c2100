/*
 * Holds one award entry for Gson. Because every parameter has a default, Kotlin also generates a
 * no-argument constructor, so Gson leaves absent JSON keys at these defaults.
 */
package app.ad.params

import com.google.gson.annotations.SerializedName

data class AwardInfo(
    @field:SerializedName(
        value = "awardType"
    ) val awardType: String = "",
    @field:SerializedName(value = "award") val award: String = "",
    @field:SerializedName(value = "redTicket") val redTicket: Int = 0,
    @field:SerializedName(value = "redDesc") val redDesc: String = "",
    @field:SerializedName(
        value = "exchange"
    ) val exchange: String = ""
)
