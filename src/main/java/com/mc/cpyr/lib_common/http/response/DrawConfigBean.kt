package com.mc.cpyr.lib_common.http.response

import com.google.gson.annotations.SerializedName as ConfigField
import java.io.Serializable
import java.util.ArrayList

/**
 * 提现配置对象
 */
data class DrawConfigBean(
    @ConfigField("errmsg")
    val errmsg: String?,
    @ConfigField("error")
    val error: Int?,
    @ConfigField("data")
    val `data`: DrawConfigData?
) : Serializable {
    data class DrawConfigData(
        @ConfigField("timestamp")
        var timestamp: String?,
        @ConfigField("loginDays")
        var loginDays: Int?,
        @ConfigField("descriptionUrl")
        var descriptionUrl: String?,
        @ConfigField("withdrawActivity")
        var withdrawActivity: ArrayList<Any?>?,
        @ConfigField("withdrawHistory")
        var withdrawHistory: ArrayList<Any?>?,
        @ConfigField("sign")
        var sign: String?,
    )
}
