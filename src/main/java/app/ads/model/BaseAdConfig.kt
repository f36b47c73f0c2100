package app.ads.model

import com.google.gson.annotations.SerializedName as oO00OO00

/**
 * Ad config bean
 */
open class BaseAdConfig(
    @field:oO00OO00("ecpm") private val ecpm: String? = ""
)
