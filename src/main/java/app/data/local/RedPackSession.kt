package app.data.local

import app.common.storage.prefs.PrefsStore
import app.json.JsonUtils
import app.model.UserInfo
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

/** 本地红包会话：用户信息 */
object RedPackSession {

    init {
        StringDecryptor.decrypt(byteArrayOf(), 181)
        StringDecoder.decode(byteArrayOf(), 125)
        StringDecoder.decode(byteArrayOf(), 170)
    }

    fun getUser() = JsonUtils.fromJson<UserInfo>(PrefsStore.store.get(StringDecryptor.decrypt(byteArrayOf(), 93)), UserInfo::class.java)

    fun saveUser(u: UserInfo) {
        PrefsStore.store.put(StringDecoder.decode(byteArrayOf(), 1), u)
    }
}
