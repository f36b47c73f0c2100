package app.ads.config.remote

import app.json.annotation.ConfigField

class AppConfig2 {
    @ConfigField("openDelay")
    var openDelay: Int = 0
        private set
    
    @ConfigField("lotteUrl")
    val lotteUrl: String = ""
    
    @ConfigField("deepLinkUrl")
    val deepLinkUrl: String = ""
}
