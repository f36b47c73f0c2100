/*
 * Bridges ADParam objects and the ad entity types. It formats a parameter as a log string, maps
 * platform names to AdSource, copies slot data between AdSlotInfo and ADParam, and records status
 * changes on a parameter. It also queries the entry peeked from RouterConfig and keeps no mutable
 * state of its own.
 */
package app.config.helper

import ad.loader.bridge.FallbackCacheKey
import ad.loader.bridge.RouterConfig
import ad.state.model.AdSlotInfo
import app.cache.log.LogWrapper
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import java.util.Locale

object AdManager {
    private val cipherBytes = byteArrayOf()
    init {
        StringDecryptor.decrypt2(cipherBytes, 200)
    }

    fun describeParam(param: ADParam?): String {
        // Joins position name, type, strategy name, platform name, id and eCPM in that order, each
        // behind a decoded label; a null param yields one fixed string.
        return if (param == null) StringDecryptor.decrypt2(cipherBytes, 139)
        else StringDecryptor.decrypt2(cipherBytes, 215) + param.getPositionName() + StringDecryptor.decrypt2(cipherBytes, 117) + param.getType() + StringDecryptor.decrypt2(cipherBytes, 168) + param.getStrategyName() + StringDecoder.decode(cipherBytes, 100) + param.getPlatformName() + StringDecoder.decode(cipherBytes, 145) + param.getId() + StringDecryptor.decrypt2(cipherBytes, 31) + param.getEcpm()
    }

    fun parseSource(source: String?): AdSource {
        // Lowercasing with Locale.ROOT keeps the match independent of the device locale; branches
        // are compared in order, and an unmatched name yields UNKNOWN.
        val lower = source?.lowercase(Locale.ROOT)
        return when (lower) {
            StringDecryptor.decrypt2(cipherBytes, 57) -> AdSource.MTG
            StringDecoder.decode(cipherBytes, 218) -> AdSource.HEAD_LINE
            StringDecryptor.decrypt2(cipherBytes, 26) -> AdSource.SIGMOB
            StringDecoder.decode(cipherBytes, 238) -> AdSource.MI
            StringDecoder.decode(cipherBytes, 138) -> AdSource.GDT
            StringDecoder.decode(cipherBytes, 119) -> AdSource.OPPO
            StringDecoder.decode(cipherBytes, 251) -> AdSource.VIVO
            StringDecryptor.decrypt2(cipherBytes, 46) -> AdSource.ADMOB
            StringDecoder.decode(cipherBytes, 227) -> AdSource.BAIDU
            StringDecryptor.decrypt2(cipherBytes, 166) -> AdSource.IRONS
            StringDecoder.decode(cipherBytes, 249) -> AdSource.TOPON
            StringDecryptor.decrypt2(cipherBytes, 20) -> AdSource.KUAISHOU
            StringDecryptor.decrypt2(cipherBytes, 42) -> AdSource.M_JUHE
            else -> AdSource.UNKNOWN
        }
    }

    fun sourceOf(param: ADParam?): AdSource {
        return parseSource(param?.getPlatformName())
    }

    fun fillExtras(param: ADParam?, info: AdSlotInfo) {
        if (param != null) {
            info.setSource(sourceOf(param))
            // The eCPM becomes the slot's count, then each extras entry of the slot is written
            // into the param, so data flows both ways; a null extras map is skipped.
            info.setCount(param.getEcpm())
            val extras = info.getExtras()
            extras?.let { map ->
                for ((key, value) in map) {
                    param.setExtraInfo(key, value)
                }
            }
        }
    }

    fun reportStatus(param: ADParam, status: AdStatus) {
        // Every status is logged first; only LOAD_SUCCESS, SHOW_SUCCESS and CLOSE change the
        // param.
        LogWrapper.log(FallbackCacheKey, StringDecoder.decode(cipherBytes, 197), StringDecoder.decode(cipherBytes, 123) + status)
        when (status) {
            AdStatus.LOAD_SUCCESS -> param.setStatusLoadSuccess()
            AdStatus.SHOW_SUCCESS -> param.setStatusOpened()
            AdStatus.CLOSE -> param.setStatusClosed()
            else -> {}
        }
    }

    fun hasCachedAd(type: String): Boolean {
        val result = RouterConfig
            .getInstance()
            .peekEntry()
        // Comparing with true turns a missing entry into false; isReady differs only in checking
        // hasType instead of hasKey.
        return result?.hasKey(type) == true
    }

    fun isReady(type: String): Boolean {
        val result = RouterConfig
            .getInstance()
            .peekEntry()
        return result?.hasType(type) == true
    }
}
