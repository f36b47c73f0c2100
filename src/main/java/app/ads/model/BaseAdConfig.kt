package app.ads.model

import com.google.gson.annotations.SerializedName

/**
 * Ad config bean
 */
open class BaseAdConfig(
    @field:SerializedName("ecpm") private val ecpm: String? = ""
)
