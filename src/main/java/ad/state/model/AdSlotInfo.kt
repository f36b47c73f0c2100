/*
 * Holds mutable state for one ad slot keyed by adId: lifecycle owner, fallback and next view
 * factories, timing, rank, count, index, source and extras. Callers fill it through setters and
 * read it back through getters, and no method derives one field from another.
 */
package ad.state.model

import app.ads.template.ViewFactory
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.vellafen.api.biz.ad.entity.ad.AdSource
import androidx.lifecycle.LifecycleOwner

/**
 * Being a data class, equals, hashCode and copy cover only the five constructor properties, so
 * rank, count, index, source, extras and the linked and next slots are ignored, while
 * setTimeMillis and setFallbackSlot do change the hash.
 */
data class AdSlotInfo(
    val adId: String,
    private var slotType: LifecycleOwner? = null,
    private var fallbackSlot: ViewFactory? = null,
    private var timeMillis: Long = 0L,
    private var position: Int = 0,
) {

    private var rank = 0

    /** 拓展参数 */
    private var extras: HashMap<String, String>? = null

    private var linkedSlot: ViewFactory? = null

    private var nextSlot: ViewFactory? = null

    private var count = 0

    private var index = 0

    /** 广告来源 */
    private var source = AdSource.UNKNOWN

    fun setTimeMillis(timeMillis: Long) {
        this.timeMillis = timeMillis
    }

    fun setNextSlot(slot: ViewFactory?) {
        nextSlot = slot
    }

    fun setIndex(index: Int) {
        this.index = index
    }

    fun getIndex() = index

    fun getCount() = count

    fun setCount(count: Int) {
        this.count = count
    }

    fun setSource(source: AdSource) {
        this.source = source
    }

    fun getSlotType() = slotType


    fun getExtras() = extras

    fun getRank() = rank


    fun setRank(rank: Int) {
        this.rank = rank
    }

    fun setFallbackSlot(slot: ViewFactory?) {
        fallbackSlot = slot
    }

    fun getNextSlot() = nextSlot

    fun getLinkedSlot() = linkedSlot

    fun getFallbackSlot() = fallbackSlot

    fun getTimeMillis() = timeMillis

    fun putExtra(key: String, value: String) {
        // The map is created on the first call, so getExtras returns null until putExtra has run.
        if (extras == null) {
            extras = HashMap()
        }
        extras?.let { it[StringDecoder.decrypt(byteArrayOf(), 76)] = key }
        extras?.let { it[StringDecoder.decrypt(byteArrayOf(), 221)] = value }
    }

    override fun toString(): String {
        // Reports only whether slotType and fallbackSlot are set, not the objects themselves, and
        // leaves out rank, index, extras and the linked and next slots.
        return StringDecoder.decrypt(byteArrayOf(), 69) + adId +
            StringDecryptor.decrypt(byteArrayOf(), 8) + (slotType != null) +
            StringDecoder.decrypt(byteArrayOf(), 109) + (fallbackSlot != null) +
            StringDecryptor.decrypt(byteArrayOf(), 205) + timeMillis +
            StringDecoder.decrypt(byteArrayOf(), 135) + position +
            StringDecryptor.decrypt(byteArrayOf(), 29) + source +
            StringDecoder.decrypt(byteArrayOf(), 13) + count + ")"
    }
}
