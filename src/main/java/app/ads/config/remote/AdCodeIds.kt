package app.ads.config.remote

import com.google.gson.annotations.SerializedName as ConfigField

class AdCodeIds {
    @ConfigField("sdkAppid")
    private var sdkAppid: String = ""

    @ConfigField("excitingAdCodeId")
    private var excitingAdCodeId: String = ""

    @ConfigField("minAdCodeId")
    private var minAdCodeId: String = ""

    @ConfigField("preAdCodeId")
    private var preAdCodeId: String = ""

    @ConfigField("interstitialCodeId")
    private var interstitialCodeId: String = ""

    @ConfigField("bannerCodeId")
    private var bannerCodeId: String = ""

}
