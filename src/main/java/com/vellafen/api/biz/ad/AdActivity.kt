/*
 * Shows an interstitial ad full-screen for one placement and reports the outcome to one
 * caller-supplied callback. The companion's startActivity stores the callback in a static slot and
 * launches this screen with an AdParams extra. initViews reads that extra, and showAd asks
 * AdLoader to load into the ad container. loadAd configures the slot before it is displayed, and
 * handleAdResult forwards status updates to the stored callback, closing the screen on error or
 * close. onDestroy clears the slot and sends a final result, so only one ad flow can be pending at
 * a time.
 */
package com.vellafen.api.biz.ad

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.common.lib.ListViewModel
import ad.loader.bridge.AdLoader
import app.router.config.host.ViewGroupHost
import app.ad.nativead.model.AdResult
import ad.state.model.AdSlotInfo
import app.cache.log.LogWrapper
import app.auth.settings.Consumer
import app.common.lib.databinding.ActivityAdBinding
import app.base.ui.ApiViewModelImpl
import app.ui.binding.BindingDialogFragment
import app.cache.util.PrefFileName
import app.cache.util.WindowHelper
import app.security.strings.codec.impl.StringDecoder
import app.util.crypto.StringDecryptor
import common.ad.factory.DefaultViewFactory

class AdActivity : BindingDialogFragment<ActivityAdBinding, ApiViewModelImpl>() {

    /**
     * Read from the launch intent in initViews; it is null when the extra is missing or is not an
     * AdParams.
     */
    private var params: AdParams? = null
    /**
     * Set by the first onResume so that any later resume closes the screen.
     */
    private var resumedOnce = false
    /**
     * Holds the last ERROR or CLOSE result so that onDestroy reports it instead of building a
     * generic error.
     */
    private var result: AdResult<AdSlotInfo>? = null

    override fun createViewModel() = ViewModelProvider(this).get(ApiViewModelImpl::class.java)

    override fun getLayoutId() = ListViewModel.activityAd

    override fun initViews(savedInstanceState: Bundle?) {
        params = intent.getParcelableExtra<Parcelable>(
            StringDecryptor.decrypt2(byteArrayOf(), 226)
        ) as? AdParams
        showAd()
    }

    private fun showAd() {
        val p = params
        val placementId = p?.placementId
        // Missing params or an empty placement ID cannot be loaded, so the screen logs and closes;
        // onDestroy then sends the stored callback an ERROR result.
        if (p == null || placementId.isNullOrEmpty()) {
            LogWrapper.warn(
                PrefFileName.instance, StringDecoder.decode(
                    byteArrayOf(),
                    123
                ), StringDecoder.decode(
                    byteArrayOf(),
                    13
                ) + p + StringDecryptor.decrypt2(
                    byteArrayOf(), 251
                ) + placementId + StringDecryptor.decrypt2(
                    byteArrayOf(), 152
                )
            )
            finish()
            return
        }

        // The first lambda receives the slot before it is displayed, and the second receives each
        // status update.
        AdLoader.getInstance().loadInterstitial(placementId, ViewGroupHost(binding.adContainer), this, { slotInfo ->
            loadAd(p, slotInfo)
        }, { result ->
            handleAdResult(p, result)
        })
    }

    private fun handleAdResult(p: AdParams, result: AdResult<AdSlotInfo>) {
        LogWrapper.warn(PrefFileName.instance, StringDecryptor.decrypt2(
            byteArrayOf(), 170
        ), StringDecryptor.decrypt2(
            byteArrayOf(), 9
        ) + result)

        // Results that arrive after the screen has started closing are dropped here; onDestroy
        // alone notifies the callback in that case.
        if (!isFinishing && !isDestroyed) {
            when (result.status) {
                // The callback is not called here: finish leads to onDestroy, which delivers this
                // stored result.
                AdStatus.ERROR, AdStatus.CLOSE -> {
                    this.result = result
                    finish()
                    return
                }
                // Once the ad is shown, this hides historyItem and marks params as loaded, which
                // chooses the message onDestroy uses if it must build a result.
                AdStatus.SHOW_SUCCESS -> {
                    binding.historyItem.visibility = View.GONE
                    p.loaded = true
                }
                else -> {}
            }
            pendingCallback?.accept(result)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Takes the callback and clears the static slot in one step, so a later startActivity call
        // can proceed and this callback is not reached twice.
        val messenger = pendingCallback.also {
            pendingCallback = null
        }

        if (null != messenger) {
            val info = if (params?.loaded == true) StringDecryptor.decrypt2(byteArrayOf(), 235)
            else StringDecryptor.decrypt2(byteArrayOf(), 199)

            // With no stored ERROR or CLOSE result, reports ERROR for the placement, using an
            // empty ID when params is null.
            messenger.accept(result ?: AdResult(
                AdSlotInfo(params?.placementId ?: ""),
                AdStatus.ERROR, info
            ))
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs the whole read-and-load sequence again.
        this.initViews(null)
    }

    override fun onResume() {
        super.onResume()
        // 用户在这个Activity跳转其它Activity后又返回时关闭Activity
        if (resumedOnce) {
            finish()
        } else {
            resumedOnce = true
        }
    }

    override fun initData() {
        WindowHelper.enableFullScreen(window)
        actionBar?.hide()
        supportActionBar?.hide()
        // Only an explicit closeable = false hides historyItem; null params leave it visible.
        if (false == params?.closeable) {
            binding.historyItem.visibility = View.GONE
        }
    }

    override fun initObservers() {}

    private fun loadAd(p: AdParams, slotInfo: AdSlotInfo) {
        // DefaultViewFactory supplies the fallback view, and url and title are passed only when
        // both are non-empty.
        slotInfo.setFallbackSlot(DefaultViewFactory())
        if (!p.url.isNullOrEmpty() && !p.title.isNullOrEmpty()) {
            slotInfo.putExtra(p.url!!, p.title!!)
        }
    }

    /**
     * Launch arguments passed through the intent as a Parcelable; equality and hash use only
     * placementId.
     */
    class AdParams(
        /** 广告位ID */
        val placementId: String,
    ) : Parcelable {
        /** 是否允许用户提前关闭广告 */
        var closeable = true

        /** 可选参数 */
        var url: String? = null

        /** 可选参数 */
        var title: String? = null

        var loaded = false

        /**
         * The field order here must match createFromParcel: placementId, closeable as a byte, url,
         * then title. loaded is not parcelled, so a recreated copy starts as false.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.placementId)
            parcel.writeByte(if (closeable) 1 else 0)
            parcel.writeString(url)
            parcel.writeString(title)
        }

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdParams) return false

            if (placementId != other.placementId) return false

            return true
        }

        override fun hashCode() = placementId.hashCode()

        override fun toString(): String {
            return StringDecryptor.decrypt2(byteArrayOf(), 181) +
                    placementId + ")"
        }

        companion object CREATOR : Parcelable.Creator<AdParams> {
            override fun createFromParcel(parcel: Parcel): AdParams {
                // The non-null assertion relies on writeToParcel always writing the non-null
                // placementId first.
                return AdParams(parcel.readString()!!).apply {
                    closeable = parcel.readByte() != 0.toByte()
                    url = parcel.readString()
                    title = parcel.readString()
                }
            }

            override fun newArray(size: Int): Array<AdParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        // 类加载时执行的解密调用，结果不使用
        init {
            StringDecryptor.decrypt2(byteArrayOf(), 38)
            StringDecryptor.decrypt2(byteArrayOf(), 218)
        }

        /**
         * Static, so it outlives any single screen instance; a non-null value means a flow is in
         * progress.
         */
        private var pendingCallback: Consumer<AdResult<AdSlotInfo>>? = null

        fun startActivity(
            context: Context, params: AdParams, callback: Consumer<AdResult<AdSlotInfo>>?
        ) {
            // A second request while one is pending gets an immediate ERROR and launches nothing,
            // and the first flow keeps its callback.
            if (null != pendingCallback) {
                callback?.accept(AdResult(
                    AdSlotInfo(""), AdStatus.ERROR,
                    StringDecryptor.decrypt2(byteArrayOf(), 121)
                ))
                return
            }
            pendingCallback = callback

            val i = Intent(context, AdActivity::class.java)
            i.putExtra(StringDecryptor.decrypt2(byteArrayOf(), 231), params)
            // Starting an activity from a non-Activity context, such as an Application, requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(i)
        }
    }
}
