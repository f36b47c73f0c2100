/*
 * Holds ad identifier strings read from JSON by Gson. Each property maps to its key through
 * @SerializedName and stays empty when that key is absent.
 */
package app.ads.config.remote

import com.google.gson.annotations.SerializedName

class AdCodeIds {
    @SerializedName("sdkAppid")
    private var sdkAppid: String = ""

    @SerializedName("excitingAdCodeId")
    private var excitingAdCodeId: String = ""

    @SerializedName("minAdCodeId")
    private var minAdCodeId: String = ""

    @SerializedName("preAdCodeId")
    private var preAdCodeId: String = ""

    @SerializedName("interstitialCodeId")
    private var interstitialCodeId: String = ""

    @SerializedName("bannerCodeId")
    private var bannerCodeId: String = ""

}
