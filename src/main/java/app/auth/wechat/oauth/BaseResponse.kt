/*
 * Holds the errcode and errmsg fields that response classes share, each mapped to its JSON key by
 * Gson annotations.
 */
package app.auth.wechat.oauth

import com.google.gson.annotations.SerializedName

open class BaseResponse(
    @field:SerializedName("errcode") private val errorCode: Int? = 0,
    @field:SerializedName("errmsg") val errorMessage: String? = ""
)
