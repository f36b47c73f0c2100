package app.data.source

import app.timeline.model.Timeline
import app.remote.json.JsonStore
import app.domain.challenge.common.model.entity.Challenge
import app.util.crypto.text.codec.StringDecoder
import app.util.crypto.StringDecryptor
import oo0OOo.oo0o0oO.oo0o0oO.oOO0oOo.o0oOo00O_2

class Repository {

    fun load(timeline: Timeline): o0oOo00O_2<Challenge> {
        return JsonStore.store(StringDecoder.decrypt(byteArrayOf(), 4), timeline)
    }

    fun observeAll(): o0oOo00O_2<Timeline> {
        return JsonStore.loadJson(StringDecoder.decrypt(byteArrayOf(), 110), Timeline::class.java)
    }

    class Keys

    companion object {
        init {
            StringDecryptor.decrypt(byteArrayOf(), 33)
        }
    }
}
