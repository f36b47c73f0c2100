/*
 * Holds a user's account record as mapped by Gson, with checks for new-user status and for whether
 * login credentials are present. Equality and hashing use all eight properties, so two records
 * match only when every field agrees.
 */
package app.ad.params

import app.util.crypto.ByteStringDecoder
import app.util.crypto.StringDecryptor
import com.google.gson.annotations.SerializedName

class UserInfo2(
    @SerializedName("redTicket")
    var redTicket: Int = 0,
    @SerializedName("apiToken")
    var apiToken: String = "",
    @SerializedName("isNew")
    var isNew: String = "",
    @SerializedName("userid")
    var userid: String = "",
    @SerializedName("openid")
    var openid: String? = "",
    @SerializedName("nickName")
    var nickName: String = "",
    @SerializedName("head")
    var head: String = "",
    @SerializedName("userType")
    var userType: String = ByteStringDecoder.decrypt(byteArrayOf(), 206)
) {

    /**
     * True only when isNew exactly matches the string decrypted here; the comparison is
     * case-sensitive.
     */
    val isNewUser: Boolean
        get() = isNew == StringDecryptor.decrypt(byteArrayOf(), 39)

    /**
     * Both the user id and the API token must be non-empty, so a record built with default values
     * has no login info.
     */
    fun hasLoginInfo(): Boolean {
        return userid.isNotEmpty() && apiToken.isNotEmpty()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfo2) return false

        // Fields are compared in declaration order, and the check returns at the first mismatch.
        if (redTicket != other.redTicket) return false
        if (apiToken != other.apiToken) return false
        if (isNew != other.isNew) return false
        if (userid != other.userid) return false
        if (openid != other.openid) return false
        if (nickName != other.nickName) return false
        if (head != other.head) return false
        if (userType != other.userType) return false

        return true
    }

    /**
     * Uses the usual multiply-by-31 hash over the same eight fields as equals, so equal records
     * always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = redTicket
        result = 31 * result + apiToken.hashCode()
        result = 31 * result + isNew.hashCode()
        result = 31 * result + userid.hashCode()
        // openid is nullable, and Kotlin's hashCode on a null reference yields 0, so a null openid
        // adds 0 at this step.
        result = 31 * result + openid.hashCode()
        result = 31 * result + nickName.hashCode()
        result = 31 * result + head.hashCode()
        result = 31 * result + userType.hashCode()
        return result
    }

    /**
     * Builds a readable dump by placing decrypted label strings between the field values, in
     * declaration order.
     */
    override fun toString(): String {
        return ByteStringDecoder.decrypt(
            byteArrayOf(),
            73
        ) + redTicket + StringDecryptor.decrypt(
            byteArrayOf(),
            123
        ) + apiToken + StringDecryptor.decrypt(
            byteArrayOf(),
            211
        ) + isNew + StringDecryptor.decrypt(
            byteArrayOf(),
            223
        ) + userid + ByteStringDecoder.decrypt(
            byteArrayOf(),
            150
        ) + openid + StringDecryptor.decrypt(
            byteArrayOf(),
            242
        ) + nickName + ByteStringDecoder.decrypt(
            byteArrayOf(),
            50
        ) + head + StringDecryptor.decrypt(
            byteArrayOf(),
            67
        ) + userType + StringDecryptor.decrypt(
            byteArrayOf(),
            71
        )
    }
}
