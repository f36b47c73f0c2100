/*
 * Keeps CacheStats and JobStats as JSON strings in KvStore, and returns fresh defaults when
 * nothing is stored or parsing yields null. Writing stats also stores limit minus queued as a
 * separate int. clear swaps the stats for defaults when their start time fails the DateHelper
 * check.
 */
package phrase.repository.impl

import android.util.Log
import app.animation.prefs.KvStore
import app.anim.transition.DateHelper
import app.util.JsonUtil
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
            val json = KvStore.instance.getString()
            // A null stored string is parsed as empty, and a null parse result falls back to a new
            // CacheStats.
            return JsonUtil.fromJson2(json.orEmpty(), CacheStats::class.java)
                ?: CacheStats()
        }
        set(value) {
            KvStore.instance.putString(JsonUtil.toJson2(value).orEmpty())
        }

    override var stats: JobStats
        get() {
            val holder = KvStore.instance.getCachedString()
            return JsonUtil.fromJson2(holder.orEmpty(), JobStats::class.java)
                ?: JobStats()
        }
        set(value) {
            KvStore.instance.putAltString(JsonUtil.toJson2(value).orEmpty())
            // Stores the remaining count: for example, limit 10 and queued 3 store 7, and nothing
            // clamps a negative result.
            KvStore.instance.putInt(value.limit - value.queued)
        }

    /**
     * Resets the stored stats unless [DateHelper] accepts their start time.
     */
    override fun clear() {
        val current = stats
        if (DateHelper.matchesDate(current.startTime)) return
        Log.i(StringDecryptor.decrypt(byteArrayOf(), 82), StringDecryptor.decrypt(byteArrayOf(), 58))
        // Assigning through the setter rewrites both the JSON and the derived int from the default
        // JobStats.
        stats = JobStats()
    }
}
