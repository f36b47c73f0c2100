/*
 * Routes ad requests for a placement key either to the AdLoader singleton or to AdActivity. The
 * key-based entry points wrap the key in AdParams and end in startAdActivity. That method checks
 * the cache unless a progress dialog is requested, then starts the activity with a
 * ContextCallback. Callers that want only a status get it through StatusCallbackAdapter, which
 * strips the AdResult down to its status.
 */
package ad.dialog.fragment

import android.content.Context
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.AdActivity.AdParams
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.auth.settings.Consumer
import ad.loader.bridge.AdLoader
import app.ad.nativead.model.AdResult
import ad.state.model.AdSlotInfo
import app.base.ui.BaseActivity
import app.util.crypto.StringDecryptor

object AdManager {

    fun requestAd(positionKey: String, callback: Consumer<AdResult<AdSlotInfo>>? = null) {
        // With a callback, fetchImage delivers the result to it; without one, tryShowAd is called
        // and the caller gets no result.
        if (callback != null) AdLoader.getInstance().fetchImage(positionKey, callback)
        else AdLoader.getInstance().tryShowAd(positionKey)
    }

    fun launchAd(context: Context, positionKey: String, showProgressDialog: Boolean, callback: Consumer<AdStatus>?): Boolean {
        return launchAdActivity(context, AdParams(positionKey), showProgressDialog, callback)
    }

    fun openAdPage(context: Context, positionKey: String, showProgressDialog: Boolean, callback: Consumer<AdResult<AdSlotInfo>>?): Boolean {
        return startAdActivity(context, AdParams(positionKey), showProgressDialog, callback)
    }

    fun launchAdActivity(context: Context, params: AdParams, showProgressDialog: Boolean, callback: Consumer<AdStatus>?): Boolean {
        // Even a null consumer is wrapped here, so startAdActivity always receives a non-null
        // callback on this path.
        return startAdActivity(context, params, showProgressDialog, StatusCallbackAdapter(callback))
    }

    fun isAdReady(positionKey: String): Boolean {
        return AdLoader.getInstance().isAdCached(positionKey)
    }

    /**
     * Passing true for showProgressDialog skips the cache check in startAdActivity.
     */
    fun launchAdForced(context: Context, positionKey: String, callback: Consumer<AdStatus>?): Boolean {
        return launchAd(context, positionKey, true, callback)
    }

    fun startAdActivity(context: Context, params: AdParams, showProgressDialog: Boolean, callback: Consumer<AdResult<AdSlotInfo>>?): Boolean {
        // Unless forced, fail fast when no ad is cached for the placement
        if (!showProgressDialog) {
            if (!AdLoader.getInstance().isAdCached(params.placementId)) {
                // The callback gets an ERROR result naming the placement, and the activity is not
                // started; with a null callback the caller sees only the false return.
                callback?.accept(AdResult(AdSlotInfo(params.placementId), AdStatus.ERROR, StringDecryptor.decode(byteArrayOf(), 0x33)))
                return false
            }
        }
        // True means the start was requested, not that an ad was shown.
        AdActivity.startActivity(context, params, ContextCallback(context, callback))
        return true
    }

    /**
     * Each result reaches the wrapped callback first. On CLICK, setAutoFinish(false) is called if
     * the context is a BaseActivity; other statuses and context types change nothing.
     */
    class ContextCallback(@JvmField val context: Context, @JvmField val callback: Consumer<AdResult<AdSlotInfo>>?) : Consumer<AdResult<AdSlotInfo>> {
        override fun accept(o: AdResult<AdSlotInfo>) {
            callback?.accept(o)
            when (o.status) {
                AdStatus.CLICK ->
                    if (context is BaseActivity) context.setAutoFinish(false)
                else -> {}
            }
        }
    }

    /**
     * Only the status is forwarded, and nothing happens when the consumer is null.
     */
    class StatusCallbackAdapter(private val consumer: Consumer<AdStatus>?) : Consumer<AdResult<AdSlotInfo>> {
        override fun accept(o: AdResult<AdSlotInfo>) {
            consumer?.accept(o.status)
        }
    }
}
