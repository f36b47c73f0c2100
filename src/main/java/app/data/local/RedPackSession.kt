/*
 * Keeps the current user as JSON in PrefsStore: saveUser writes the serialized user, and user
 * parses the stored string again on every read.
 */
package app.data.local

import app.ad.params.UserInfo2 as UserInfo
import app.cache.util.JsonUtils
import app.livedata.sync.PrefsStore
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

/** 本地红包会话：用户信息 */
object RedPackSession {

    init {
        StringDecryptor.decrypt(byteArrayOf(), 181)
        StringDecoder.decode(byteArrayOf(), 125)
        StringDecoder.decode(byteArrayOf(), 170)
    }

    /**
     * A missing preference becomes an empty string through orEmpty before it is parsed.
     */
    val user get() = JsonUtils.fromJson3<UserInfo>(PrefsStore.getString(StringDecryptor.decrypt(byteArrayOf(), 93)).orEmpty(), UserInfo::class.java)

    fun saveUser(u: UserInfo) {
        PrefsStore.putString(StringDecoder.decode(byteArrayOf(), 1), JsonUtils.toJson3(u).orEmpty())
    }
}
