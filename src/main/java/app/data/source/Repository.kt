/*
 * Connects Timeline objects to JsonStore under keys computed by StringDecoder: load writes a
 * timeline, and observeAll reads one back as a Single.
 */
package app.data.source

import app.timeline.model.Timeline
import app.remote.json.JsonStore
import app.common.lib.base.data.storage.Challenge
import app.util.crypto.text.codec.StringDecoder
import app.util.crypto.StringDecryptor
import io.reactivex.rxjava3.core.Single

class Repository {

    /**
     * Writes rather than reads: it hands the timeline to JsonStore.store and returns that nullable
     * Single unchanged.
     */
    fun load(timeline: Timeline): Single<Challenge>? {
        return JsonStore.store(StringDecoder.decrypt(byteArrayOf(), 4), timeline)
    }

    fun observeAll(): Single<Timeline> {
        return JsonStore.loadJson(StringDecoder.decrypt(byteArrayOf(), 110), Timeline::class.java)
    }

    class Keys

    companion object {
        init {
            StringDecryptor.decrypt(byteArrayOf(), 33)
        }
    }
}
