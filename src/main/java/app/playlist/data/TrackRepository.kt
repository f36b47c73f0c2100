package app.playlist.data

import app.remote.json.JsonStore
import app.ui.model.ItemsState
import app.remote.api.model.response.challenge.Challenge
import app.util.crypto.text.codec.StringDecoder
import app.util.crypto.StringDecryptor
import oo0OOo.oo0o0oO.oo0o0oO.oOO0oOo.o0oOo00O_2

class TrackRepository {

    fun fetchItem(status: ItemsState): o0oOo00O_2<Challenge> =
        JsonStore.store(StringDecryptor.decrypt2(byteArrayOf(), 64), status)

    fun fetchAll(): o0oOo00O_2<ItemsState> =
        JsonStore.loadJson(StringDecryptor.decrypt2(byteArrayOf(), 27), ItemsState::class.java)

    companion object {
        init {
            // Decoded value is discarded; only the call itself runs at class load.
            StringDecoder.decode(byteArrayOf(), 79)
        }
    }
}
