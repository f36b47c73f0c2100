package phrase.repository.impl

import android.util.Log
import app.animation.prefs.KvStore
import app.anim.transition.DateHelper
import app.modules.core.common.util.StringService
import app.feed.model.CacheStats
import app.feed.model.JobStats
import phrase.repository.LocalStore
import app.util.crypto.text.codec.StringDecoder
import app.util.crypto.StringDecryptor

class LocalStoreImpl : LocalStore {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 16)
        }
    }

    override var record: CacheStats
        get() {
            val json = KvStore.getHolder().getString()
            return StringService.fromJson(json, CacheStats::class.java)
                ?: CacheStats()
        }
        set(value) {
            KvStore.getHolder().putString(StringService.toJson(value))
        }

    override var stats: JobStats
        get() {
            val holder = KvStore.getHolder().getCachedString()
            return StringService.fromJson(holder, JobStats::class.java)
                ?: JobStats()
        }
        set(value) {
            KvStore.getHolder().putAltString(StringService.toJson(value))
            KvStore.getHolder().putInt(value.totalCount - value.usedCount)
        }

    /**
     * Resets the stored stats unless [DateHelper] accepts their start time.
     */
    override fun clear() {
        val current = stats
        if (DateHelper.matchesDate(current.startTime)) return
        Log.i(StringDecryptor.decrypt(byteArrayOf(), 82), StringDecryptor.decrypt(byteArrayOf(), 58))
        stats = JobStats()
    }
}
