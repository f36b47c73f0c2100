package app.ads.config.remote

import com.google.gson.annotations.SerializedName as ConfigField

class AppConfig2 {
    @ConfigField("openDelay")
    var openDelay: Int = 0
        private set
    
    @ConfigField("lotteUrl")
    val lotteUrl: String = ""
    
    @ConfigField("deepLinkUrl")
    val deepLinkUrl: String = ""
}
