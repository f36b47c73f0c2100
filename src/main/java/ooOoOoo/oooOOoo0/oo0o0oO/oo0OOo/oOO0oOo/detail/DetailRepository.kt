package ooOoOoo.oooOOoo0.oo0o0oO.oo0OOo.oOO0oOo.detail

import app.info.model.SleepRecordList
import app.remote.json.JsonStore
import app.util.security.crypto.strings.StringDecoder
import app.util.crypto.StringDecryptor
import app.common.lib.base.data.storage.Challenge
import lib.reactive.stream.core.OrderResult

class DetailRepository {
    /** Passes [records] to [JsonStore.store] under an encoded key. */
    fun loadItem(records : SleepRecordList) : OrderResult<Challenge>? =
        JsonStore.store( StringDecryptor.decrypt(byteArrayOf(), 216), records  )
    /** Loads a [SleepRecordList] through [JsonStore.loadJson] under an encoded key. */
    fun createRequest(): OrderResult<SleepRecordList> =
        JsonStore.loadJson( StringDecoder.decode(byteArrayOf(), 96), SleepRecordList::class.java  )

    companion object Defaults {
        init {
            StringDecryptor.decrypt(byteArrayOf(), 181)
        }
    }

}
