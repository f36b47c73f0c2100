/*
 * Reads a Playlist from JsonStore under a decoded key, and writes a given Playlist under a key
 * from decrypt2; one more decrypt2 call runs when the class loads.
 */
package data.goods.api

import app.remote.json.JsonStore
import app.data.model.playlist.Playlist
import app.util.crypto.string.codec.StringDecoder
import app.util.crypto.StringDecryptor

class GoodsRepository {
    companion object {
        init {
            // Decoded at class load; the value is not kept.
            StringDecryptor.decrypt2(byteArrayOf(), 109)
        }
    }

    fun fetchList() =
        JsonStore.loadJson<Playlist>(StringDecoder.decode(byteArrayOf(), 175), Playlist::class.java)

    /**
     * Writes item rather than reading it, and returns whatever JsonStore.store returns.
     */
    fun fetchDetail(item: Playlist) =
        JsonStore.store(StringDecryptor.decrypt2(byteArrayOf(), 131), item)
}
