/*
 * Turns ad reporter callbacks for one ad unit into AdLifecycle statuses. Each callback logs a line
 * tagged with the unit id and the time since creation, then calls dispatch with a matching status.
 * The one-shot gates in AdLifecycle decide whether that status takes effect. Timeouts go through
 * the load-error path. Show failures are skipped once a show outcome is recorded. reportError and
 * reportClose let callers set those states directly, and they share the same gates as the
 * callbacks.
 */
package ad.lifecycle.state

import ad.loader.bridge.Slots
import adsdk.callback.AdError
import adsdk.core.AdReporter
import app.cache.log.LogWrapper
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam

open class AdTracker(val unitId: String) : AdLifecycle(), AdReporter.AdListener {
    /**
     * Log tag holding the unit id, ending in "]". Every log line from this instance uses it.
     */
    val tag = StringDecoder.decode(byteArrayOf(), 27) + unitId + "]"

    /**
     * 直接标记 ERROR 状态。
     */
    fun reportError(msg: String) {
        LogWrapper.log(
            Slots.FallbackCacheKey, tag,
            StringDecryptor.decode(byteArrayOf(), 182) + elapsedMillis + StringDecoder.decode(byteArrayOf(), 21)
        )
        // Shares errorFired with onLoadError and onTimeout, so only the first of these applies
        // ERROR.
        dispatch(AdStatus.ERROR, msg)
    }

    /**
     * 直接标记 CLOSE 状态。
     */
    fun reportClose(msg: String = StringDecoder.decode(byteArrayOf(), 28)) {
        LogWrapper.log(
            Slots.FallbackCacheKey, tag,
            StringDecoder.decode(byteArrayOf(), 184) + elapsedMillis + StringDecryptor.decode(byteArrayOf(), 41)
        )
        // Shares closeFired with onClose, so a close is applied once, whichever path comes first.
        dispatch(AdStatus.CLOSE, msg)
    }

    override fun onShowSuccess(adParam: ADParam?) {
        LogWrapper.log(
            Slots.FallbackCacheKey, tag,
            StringDecoder.decode(byteArrayOf(), 185) + elapsedMillis + StringDecryptor.decode(byteArrayOf(), 119)
        )
        dispatch(AdStatus.SHOW_SUCCESS)
    }

    override fun onShowFailed(adParam: ADParam?, res: AdError?) {
        LogWrapper.log(
            Slots.FallbackCacheKey, tag,
            StringDecryptor.decode(byteArrayOf(), 184) + elapsedMillis + StringDecryptor.decode(byteArrayOf(), 209) + res?.msg
        )
        // Reads the flag on the calling thread. dispatch would also drop a second show outcome,
        // but this check avoids posting one.
        if (!this.isShowFired) {
            dispatch(AdStatus.SHOW_FAILED)
        }
    }

    /**
     * Has no ADParam but maps to the same SHOW_FAILED outcome as onShowFailed.
     */
    override fun onShowError(res: AdError?) {
        LogWrapper.log(
            Slots.FallbackCacheKey, tag,
            StringDecoder.decode(byteArrayOf(), 200) + elapsedMillis + StringDecoder.decode(byteArrayOf(), 114) + res?.msg
        )
        if (!this.isShowFired) {
            dispatch(AdStatus.SHOW_FAILED)
        }
    }

    override fun onClick(adParam: ADParam?) {
        LogWrapper.log(
            Slots.FallbackCacheKey, tag,
            StringDecryptor.decode(byteArrayOf(), 115) + elapsedMillis + StringDecryptor.decode(byteArrayOf(), 228)
        )
        dispatch(AdStatus.CLICK)
    }

    override fun onReward(adParam: ADParam?) {
        LogWrapper.log(
            Slots.FallbackCacheKey, tag,
            StringDecryptor.decode(byteArrayOf(), 185) + elapsedMillis + StringDecryptor.decode(byteArrayOf(), 92)
        )
        dispatch(AdStatus.REWARD)
    }

    override fun onClose(adParam: ADParam?) {
        LogWrapper.log(
            Slots.FallbackCacheKey, tag,
            StringDecryptor.decode(byteArrayOf(), 211) + elapsedMillis + StringDecryptor.decode(byteArrayOf(), 52)
        )
        dispatch(AdStatus.CLOSE)
    }

    /**
     * A timeout ends as ERROR rather than LOAD_FAILED, so loadResultFired stays unset.
     */
    override fun onTimeout() = onLoadError()

    override fun onLoadError() {
        LogWrapper.log(
            Slots.FallbackCacheKey, tag,
            StringDecoder.decode(byteArrayOf(), 146) + elapsedMillis + StringDecoder.decode(byteArrayOf(), 113)
        )
        // Reports ERROR with its own message. A later reportError cannot replace that message,
        // because errorFired is already set.
        dispatch(AdStatus.ERROR, StringDecryptor.decode(byteArrayOf(), 250))
    }
}
