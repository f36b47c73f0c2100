/*
 * Holds remote app settings that Gson fills from the openDelay, lotteUrl and deepLinkUrl keys.
 */
package app.ads.config.remote

import com.google.gson.annotations.SerializedName

class AppConfig2 {
    @SerializedName("openDelay")
    var openDelay: Int = 0
        private set
    
    @SerializedName("lotteUrl")
    val lotteUrl: String = ""
    
    @SerializedName("deepLinkUrl")
    val deepLinkUrl: String = ""
}
