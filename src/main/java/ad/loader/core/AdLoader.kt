/*
 * Contract for one ad load: spec, counters, storing the loaded ad, starting the load and reporting
 * a status.
 */
package ad.loader.core

import com.vellafen.apiimpl.ad.entity.AdStatus
import ad.logger.NativeAdItem
import ad.state.model.AdSpec

interface AdLoader {
    val info: AdSpec
    val requestCount: Int

    fun setLoadedAd(adItem: NativeAdItem?)

    val slotIndex: Int

    fun load()
    fun notifyStatus(status: AdStatus, error: String = "")
}
