package app.auth.wechat.oauth

import app.data.json.annotation.ConfigField

open class BaseResponse(
    @field:ConfigField("errcode") private val errorCode: Int? = 0,
    @field:ConfigField("errmsg") val errorMessage: String? = ""
)
