package app.auth.wechat.oauth

import com.google.gson.annotations.SerializedName as ConfigField

open class BaseResponse(
    @field:ConfigField("errcode") private val errorCode: Int? = 0,
    @field:ConfigField("errmsg") val errorMessage: String? = ""
)
