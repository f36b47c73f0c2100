/*
 * Stores and loads ItemsState through JsonStore under keys that StringDecryptor produces on every
 * call. The companion's init runs StringDecoder.decode once, when the class loads.
 */
package app.playlist.data

import app.remote.json.JsonStore
import app.ui.model.ItemsState
import app.common.lib.base.data.storage.Challenge
import app.util.crypto.text.codec.StringDecoder
import app.util.crypto.StringDecryptor
import io.reactivex.rxjava3.core.Single

class TrackRepository {

    /**
     * The return type is nullable, so callers must handle getting no Single back.
     */
    fun fetchItem(status: ItemsState): Single<Challenge>? =
        JsonStore.store(StringDecryptor.decrypt2(byteArrayOf(), 64), status)

    fun fetchAll(): Single<ItemsState> =
        JsonStore.loadJson(StringDecryptor.decrypt2(byteArrayOf(), 27), ItemsState::class.java)

    companion object {
        init {
            // Decoded value is discarded; only the call itself runs at class load.
            StringDecoder.decode(byteArrayOf(), 79)
        }
    }
}
