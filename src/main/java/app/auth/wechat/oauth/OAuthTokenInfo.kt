/*
 * Models one OAuth token response together with user profile fields. Each field is bound to a JSON
 * key through a Gson SerializedName annotation, and the errcode and errmsg fields come from
 * BaseResponse. Equality, hashing and the string form are written by hand over the same fourteen
 * constructor properties and leave the inherited error fields out. Because equals and hashCode
 * cover the same fields, two instances that compare equal always produce the same hash. toString
 * joins labels from the string decoding helpers with each field value in declaration order.
 */
package app.auth.wechat.oauth

import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.google.gson.annotations.SerializedName

/**
 * Every property is a mutable var with a default, so an instance can be built empty and filled in
 * later; all are nullable except createdTime and updateTime, which are non-null Long values
 * defaulting to 0.
 */
class OAuthTokenInfo (

        /**
         * 接口调用凭证
         */
        @field:SerializedName("access_token")
        var accessToken: String? = "",
        /**
         * access_token接口调用凭证超时时间
         */
        @field:SerializedName("expires_in")
        var expiresIn: Int? = 0,
        /**
         * 用户刷新access_token
         */
        @field:SerializedName("refresh_token")
        var refreshToken: String? = "",
        /**
         * 授权用户唯一标识
         */
        @field:SerializedName("openid")
        var openId: String? = "",
        /**
         * 用户授权的作用域
         */
        @field:SerializedName("scope")
        var scope: String? = "",
        /**
         * 用户统一标识
         */
        @field:SerializedName("unionid")
        var unionId: String? = "",

        /**
         * 用户昵称
         */
        @field:SerializedName("nickname")
        var nickname: String? = "",
        /**
         * 用户的性别
         */
        @field:SerializedName("sex")
        var sex: Int? = 1,
        /**
         * 用户头像
         */
        @field:SerializedName("headimgurl")
        var headImgUrl: String? = "",
        /**
         * 用户个人资料填写的省份
         */
        @field:SerializedName("province")
        var province: String? = "",
        /**
         * 普通用户个人资料填写的城市
         */
        @field:SerializedName("city")
        var city: String? = "",
        /**
         * 国家
         */
        @field:SerializedName("country")
        var country: String? = "",

        @field:SerializedName("createdTime")
        var createdTime: Long = 0,
        @field:SerializedName("updateTime")
        var updateTime: Long = 0

): BaseResponse() {

    override fun equals(other: Any?): Boolean {
        // The identity check skips the field-by-field comparison when both references point to the
        // same object.
        if (this === other) return true

        // Rejects null and any other type, and because the class is not open, no subclass can pass
        // this check.
        if (other !is OAuthTokenInfo) return false

        // Uses == on the nullable properties, so two nulls match but null against an empty string
        // does not; the inherited errorCode and errorMessage never take part.
        return (this.accessToken == other.accessToken
                && this.expiresIn == other.expiresIn
                && this.refreshToken == other.refreshToken
                && this.openId == other.openId
                && this.scope == other.scope
                && this.unionId == other.unionId
                && this.nickname == other.nickname
                && this.sex == other.sex
                && this.headImgUrl == other.headImgUrl
                && this.province == other.province
                && this.city == other.city
                && this.country == other.country
                && this.createdTime == other.createdTime
                && this.updateTime == other.updateTime)
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null String? returns 0, so an instance whose fields are all null
        // hashes without throwing.
        var result = accessToken.hashCode()
        // Each step multiplies by 31 and adds the next field's hash, in the same order that equals
        // compares them, and Int overflow wraps silently. For example, a null accessToken gives 0,
        // then an expiresIn of 0 gives 31*0+0 = 0.
        result = 31 * result + expiresIn.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + openId.hashCode()
        result = 31 * result + scope.hashCode()
        result = 31 * result + unionId.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + sex.hashCode()
        result = 31 * result + headImgUrl.hashCode()
        result = 31 * result + province.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + createdTime.hashCode()
        result = 31 * result + updateTime.hashCode()
        return result
    }

    override fun toString(): String {
        // Each segment is a label from StringDecoder.decode or StringDecryptor.decode, called with
        // a byte array and an integer, followed by a field value. String concatenation prints null
        // fields as "null", and one more decoded segment ends the string.
        return StringDecoder.decode(byteArrayOf(), 186) + accessToken +
                StringDecoder.decode(byteArrayOf(), 100) + expiresIn +
                StringDecoder.decode(byteArrayOf(), 188) + refreshToken +
                StringDecryptor.decode(byteArrayOf(), 248) + openId +
                StringDecoder.decode(byteArrayOf(), 164) + scope +
                StringDecryptor.decode(byteArrayOf(), 158) + unionId +
                StringDecoder.decode(byteArrayOf(), 200) + nickname +
                StringDecryptor.decode(byteArrayOf(), 73) + sex +
                StringDecoder.decode(byteArrayOf(), 196) + headImgUrl +
                StringDecoder.decode(byteArrayOf(), 117) + province +
                StringDecoder.decode(byteArrayOf(), 30) + city +
                StringDecryptor.decode(byteArrayOf(), 162) + country +
                StringDecryptor.decode(byteArrayOf(), 168) + createdTime +
                StringDecoder.decode(byteArrayOf(), 87) + updateTime +
                StringDecoder.decode(byteArrayOf(), 121)
    }
}
