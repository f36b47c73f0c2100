/*
 * Wraps a NativeAdItem as an AdController that also observes a host lifecycle. render shows the
 * item if one is set. release detaches this observer from the fragment activity found through
 * context, then destroys and clears the item before the base release runs. If the host is
 * destroyed first, onDestroy reports an ERROR status instead.
 */
package com.vellafen.apiimpl.ad.support

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.vellafen.api.biz.ad.entity.ad.AdStatus

import ad.loader.bridge.FallbackCacheKey
import app.ad.nativead.model.AdController
import app.cache.log.LogWrapper
import ad.activity.ContextActivityResolver
import ad.logger.NativeAdItem
import app.util.string.crypto.codec.StringDecoder
import app.util.crypto.StringDecryptor

class NativeAdImpl : AdController(), LifecycleObserver {

    /**
     * Must be assigned before getLifecycleOwner or release runs, or the lateinit access throws.
     */
    lateinit var context: Context

    @JvmField
    var nativeAd: NativeAdItem? = null

    fun getLifecycleOwner(): LifecycleOwner? {
        return ContextActivityResolver.findFragmentActivity(context)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        LogWrapper.log(FallbackCacheKey, StringDecoder.decode(byteArrayOf(), 17), StringDecryptor.decrypt(byteArrayOf(), 1))
        val l = closed
        // compareAndSet flips the inherited closed flag from false to true only once. So ERROR is
        // sent at most one time, and never if the controller was already closed.
        if (l.compareAndSet(false, true)) {
            notifyStatus(AdStatus.ERROR, "")
        }
    }

    override fun render() {
        nativeAd?.show()
    }

    override fun release() {
        val fragmentActivity = getLifecycleOwner()
        val lifecycle = fragmentActivity?.lifecycle
        lifecycle?.removeObserver(this@NativeAdImpl)
        nativeAd?.destroy()
        nativeAd = null
        super.release()
    }

    companion object {
        init {
            StringDecryptor.decrypt(byteArrayOf(), 240)
        }
    }
}
