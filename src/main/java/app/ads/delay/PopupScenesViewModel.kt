/*
 * Runs a popup scene's configured items, tracks whether an ad for the scene's placement has
 * loaded, and shows, routes to or closes ads. bindPopupInfo must run first: it stores the
 * PopupParams and looks up the PopupScene for its flowType, and most other methods read popupInfo
 * or adConfig without checking. showTask runs the items on viewModelScope, starts loadAdStatus,
 * then waits for adStatusLiveData to get a value, within an 8000 ms budget counted from when the
 * items start. adLoadPending starts true and only ever flips to false, through requestRewardAd, a
 * shown banner or closeAd; finishWithAd reads it together with the ad status. statusCode is set
 * from outside and turned into tracking events by sendStatusMessage and resetAdStatus.
 */
package app.ads.delay

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import ad.dialog.fragment.AdManager
import ad.loader.bridge.AdLoader
import app.text.decode.KeyConstants
import app.auth.settings.Callback
import app.auth.settings.Result2
import app.base.viewmodel.BaseViewModel
import app.config2.AppConfig2
import app.common.event.TrackerBridge
import app.common.event.TrackerBridge.trackEvent
import app.popup.flow.PopupParams
import app.popup.host.PopupHost
import app.text.decode.StringDecoder
import app.util.crypto.StringDecryptor
import app.util.crypto.StringDecoder as ByteDecoders
import app.util.text.decrypt
import tz.scenes.popup.manager.PopupScene
import tz.scenes.popup.manager.PopupScenesManager

class PopupScenesViewModel : BaseViewModel() {
    companion object {
        /**
         * Prefixed to the log lines written below.
         */
        val TAG = StringDecoder.decryptTag()
    }

    /**
     * Assigned only by bindPopupInfo; reading it earlier throws
     * UninitializedPropertyAccessException, which only finishWithAd guards against.
     */
    lateinit var popupInfo: PopupParams
        private set

    /**
     * 0 means no status; getStatusText maps 1 to 5 to a label and any other value to an empty
     * string.
     */
    private var statusCode: Int = 0

    /**
     * Assigned by bindPopupInfo only when the scene lookup for popupInfo.flowType returns
     * non-null.
     */
    lateinit var adConfig: PopupScene
        private set

    /**
     * Filled by showTask with the scene's items once they are known to be non-empty.
     */
    private val itemsLiveData = MutableLiveData<List<Any>>()
    /**
     * Index of the item showTask is currently running.
     */
    private val indexLiveData = MutableLiveData<Int>()

    /**
     * Stays null until loadAdStatus posts a result, and waitAdLoadEnd polls for exactly that
     * non-null value. After LOAD_END, data is true if the placement is cached and false otherwise.
     */
    private val adStatusLiveData = MutableLiveData<Result2<Boolean>>()

    /**
     * Every write is compareAndSet(true, false), so once false it stays false for the life of this
     * view model.
     */
    private val adLoadPending = AtomicBoolean(true)

    /**
     * 跳转页面
     */
    internal fun openPage() {
        // The placement comes from pageTitle. A null or empty value is logged and then ignored.
        val title = popupInfo.pageTitle?.decrypt()
        AppConfig2.getSdkInstance().log("${TAG} ${StringDecoder.decryptString20()}${title}")
        if (title.isNullOrEmpty()) {
            return
        }
        AdManager.requestAd(title)
    }

    /**
     * 完成
     */
    internal fun finishWithAd(activity: FragmentActivity) {
        // Lets this run before bindPopupInfo has succeeded without throwing.
        if (!::popupInfo.isInitialized || !::adConfig.isInitialized) {
            return
        }
        val statusCheck = popupInfo.finishOnBack
        val hasAsk = hasContent()
        // Null while loadAdStatus has not posted yet, which the check below counts the same as
        // true.
        val adLoadSuccess = adStatusLiveData.value?.data
        // Holds adLoadPending's current value, so it is true only while no reward ad, shown banner
        // or closeAd has cleared the flag.
        val adLoadEnd = adLoadPending.get()
        AppConfig2.getSdkInstance().log(
            "${StringDecryptor.decrypt2(byteArrayOf(), 4)}${statusCheck}${StringDecryptor.decrypt2(byteArrayOf(), 241)}${hasAsk}${StringDecryptor.decrypt2(byteArrayOf(), 185)}${adLoadSuccess != false}${ByteDecoders.byteDecode(byteArrayOf(), 155)}${adLoadEnd}"
        )
        //是否可以跳广告
        if (adLoadEnd && statusCheck && hasAsk && adLoadSuccess != false) {
            // All four must hold. For example, finishOnBack true, a non-empty sceneKey, no ad
            // result yet (null) and the flag still true leads to navigation and finishing the
            // activity.
            val key = popupInfo.sceneKey?.decrypt()
            // apply returns popupInfo itself, so the suffix is appended to the stored params too;
            // each qualifying call appends it again.
            val param = popupInfo.apply {
                title = "${title}${ByteDecoders.byteDecode(byteArrayOf(), 61)}"
            }
            RouterConfig.navigate(key, param)
            // Avoids calling finish a second time on an activity that is already finishing.
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
    }

    /**
     * 请求广告展示
     */
    fun requestAd(
        activity: FragmentActivity,
        onStatus: Callback<AdStatus>
    ) {
        // Uses pageTitle as the placement, while requestRewardAd and loadAdStatus use sceneKey.
        val placementId = popupInfo.pageTitle?.decrypt()
        AppConfig2.getSdkInstance().log("${TAG} ${StringDecoder.decryptString6()}${placementId}")
        if (placementId.isNullOrEmpty()) {
            AppConfig2.getSdkInstance().log("${TAG} ${StringDecoder.decryptString4()}")
            onStatus.accept(AdStatus.ERROR)
            return
        }
        // Only a cached ad is shown; a missing one reports ERROR without starting the ad activity.
        val cached = isAdReady(activity, placementId)
        if (!cached) {
            AppConfig2.getSdkInstance().log("${TAG} ${StringDecoder.decryptString5()} ${placementId} ")
            onStatus.accept(AdStatus.ERROR)
            return
        }
        val adParams = AdActivity.AdParams(placementId).apply {
            url = popupInfo.url
            title = popupInfo.title
        }
        // The callback can fire once per status. The four known statuses are tracked, and every
        // status, including unlisted ones, is then forwarded to onStatus.
        AdManager.startAdActivity(activity, adParams, false) {
            AppConfig2.getSdkInstance()
                .log("${TAG} ${StringDecoder.decryptString6()}${placementId}${StringDecryptor.decrypt2(byteArrayOf(), 31)}${it}")
            when (it.status) {
                AdStatus.LOAD_SUCCESS -> {
                    trackEvent(
                        popupInfo.from,
                        mapOf(StringDecryptor.decrypt2(byteArrayOf(), 139) to StringDecryptor.decrypt2(byteArrayOf(), 193))
                    )
                }

                AdStatus.SHOW_SUCCESS -> {
                    trackEvent(
                        popupInfo.from,
                        mapOf(ByteDecoders.byteDecode(byteArrayOf(), 82) to StringDecryptor.decrypt2(byteArrayOf(), 160))
                    )
                }

                AdStatus.ERROR -> {
                    trackEvent(
                        popupInfo.from,
                        mapOf(StringDecryptor.decrypt2(byteArrayOf(), 79) to ByteDecoders.byteDecode(byteArrayOf(), 159))
                    )
                }

                AdStatus.LOAD_END -> {
                    trackEvent(
                        popupInfo.from,
                        mapOf(ByteDecoders.byteDecode(byteArrayOf(), 29) to ByteDecoders.byteDecode(byteArrayOf(), 207))
                    )
                }

                else -> {}
            }
            onStatus.accept(it.status)
        }
    }

    internal fun requestRewardAd(
        activity: FragmentActivity, onStatus: Callback<AdStatus>
    ) {

        // The placement is taken from sceneKey, the same key hasContent and loadAdStatus use.
        val placementId = popupInfo.sceneKey?.decrypt()
        AppConfig2.getSdkInstance().log("${TAG} ${StringDecoder.decryptString10()}${placementId}")
        if (placementId.isNullOrEmpty()) {
            AppConfig2.getSdkInstance().log("${TAG} ${StringDecoder.decryptString8()}")
            onStatus.accept(AdStatus.ERROR)
            return
        }

        val cached = isAdReady(activity, placementId)
        if (!cached) {
            // A miss is tracked as well as logged before reporting ERROR.
            TrackerBridge.trackEvent(
                popupInfo.from,
                mapOf(StringDecryptor.decrypt2(byteArrayOf(), 252) to StringDecryptor.decrypt2(byteArrayOf(), 122))
            )
            AppConfig2.getSdkInstance().log("$TAG ${StringDecoder.decryptString9()}${placementId} ")
            onStatus.accept(AdStatus.ERROR)
            return
        }
        TrackerBridge.trackEvent(
            popupInfo.from,
            mapOf(ByteDecoders.byteDecode(byteArrayOf(), 74) to ByteDecoders.byteDecode(byteArrayOf(), 21))
        )
        // Clears the pending flag before the ad starts, so a later finishWithAd no longer
        // navigates.
        adLoadPending.compareAndSet(true, false)
        val adParams = AdActivity.AdParams(placementId).apply {
            url = popupInfo.url
            title = popupInfo.title
        }
        AdManager.startAdActivity(activity, adParams, false) {
            AppConfig2.getSdkInstance()
                .log("$TAG ${StringDecoder.decryptString10()}${placementId}${StringDecryptor.decrypt2(byteArrayOf(), 185)}${it}")
            when (it.status) {
                AdStatus.LOAD_SUCCESS -> {
                    trackEvent(
                        popupInfo.from,
                        mapOf(StringDecryptor.decrypt2(byteArrayOf(), 53) to StringDecryptor.decrypt2(byteArrayOf(), 92))
                    )
                }

                AdStatus.SHOW_SUCCESS -> {
                    trackEvent(
                        popupInfo.from,
                        mapOf(ByteDecoders.byteDecode(byteArrayOf(), 126) to StringDecryptor.decrypt2(byteArrayOf(), 41))
                    )
                }

                AdStatus.ERROR -> {
                    trackEvent(
                        popupInfo.from,
                        mapOf(ByteDecoders.byteDecode(byteArrayOf(), 115) to ByteDecoders.byteDecode(byteArrayOf(), 125))
                    )
                }

                AdStatus.LOAD_END -> {
                    trackEvent(
                        popupInfo.from,
                        mapOf(StringDecryptor.decrypt2(byteArrayOf(), 21) to StringDecryptor.decrypt2(byteArrayOf(), 62))
                    )
                }

                else -> {}
            }
            onStatus.accept(it.status)
        }
    }

    internal fun getItemsLiveData() = itemsLiveData

    /**
     * Returns true only when both the params and the scene lookup are non-null. popupInfo is
     * stored even when the lookup fails, leaving adConfig uninitialized, so showTask would then
     * throw.
     */
    internal fun bindPopupInfo(popUp: PopupParams?): Boolean {
        if (popUp != null) {
            popupInfo = popUp
            val adConfig = PopupScenesManager.instance.getPopup(popUp.flowType)
            if (adConfig != null) {
                this.adConfig = adConfig
                return true
            }
            AppConfig2.getSdkInstance().log("${TAG} ${StringDecoder.decryptString11()}")
        }
        return false
    }

    /**
     * Only codes 1 to 5 yield a label. The empty string for any other code makes resetAdStatus
     * skip tracking.
     */
    internal fun getStatusText(): String {
        return when (statusCode) {
            1 -> StringDecryptor.decrypt2(byteArrayOf(), 22)
            2 -> StringDecryptor.decrypt2(byteArrayOf(), 141)
            3 -> StringDecryptor.decrypt2(byteArrayOf(), 136)
            4 -> ByteDecoders.byteDecode(byteArrayOf(), 48)
            5 -> StringDecryptor.decrypt2(byteArrayOf(), 228)
            else -> ""
        }
    }

    /**
     * Posts a value only on an empty placement or on LOAD_END, and other statuses are ignored. If
     * LOAD_END never arrives, the value stays null and waitAdLoadEnd runs until its timeout.
     */
    private fun loadAdStatus() {
        val placementId = popupInfo.sceneKey?.decrypt()
        AppConfig2.getSdkInstance().log("${TAG} ${StringDecoder.decryptString12()}${placementId}")
        if (placementId.isNullOrEmpty()) {
            adStatusLiveData.value = Result2.create(message = StringDecoder.emptyPlacementMessage())
            return
        }
        AdManager.requestAd(placementId) {
            AppConfig2.getSdkInstance()
                .log("$TAG ${StringDecoder.decryptString13()}${it}")
            when (it.status) {
                AdStatus.LOAD_END -> {
                    adStatusLiveData.value = if (AdLoader.instance.isAdCached(placementId)) {
                        Result2.loading(true)
                    } else {
                        Result2.loading(false)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Returns true as soon as any result is present, without looking at its data, and false on
     * timeout. It checks every 100 ms, so a 5000 ms wait checks about 50 times; a wait of 0
     * returns false at once.
     */
    private suspend fun waitAdLoadEnd(waitTime: Long): Boolean {
        AppConfig2.getSdkInstance().log("$TAG ${StringDecoder.decryptString14()}${waitTime}")
        val loadSuccess = withTimeoutOrNull(waitTime) {
            var onResult = false
            // Poll until an ad load result has been posted
            while (true) {
                if (adStatusLiveData.value != null) {
                    onResult = true
                    break
                }
                delay(100)
            }
            onResult
        } ?: false
        return loadSuccess
    }


    /**
     * Loads a banner for a fixed placement into group. The first SHOW_SUCCESS clears the pending
     * flag and tells a PopupHost activity to stop waiting.
     */
    internal fun showAdInGroup(activity: FragmentActivity, group: ViewGroup) {
        val adId = StringDecoder.groupAdId()
        AdLoader.instance.loadBanner(adId, group, activity) {
            AppConfig2.getSdkInstance()
                .log("$TAG ${StringDecoder.decryptString16()}${it}")
            when (it.status) {
                AdStatus.LOAD_SUCCESS -> trackEvent(
                    popupInfo.from,
                    mapOf(ByteDecoders.byteDecode(byteArrayOf(), 128) to ByteDecoders.byteDecode(byteArrayOf(), 163))
                )

                AdStatus.SHOW_SUCCESS -> {
                    trackEvent(
                        popupInfo.from,
                        mapOf(StringDecryptor.decrypt2(byteArrayOf(), 165) to StringDecryptor.decrypt2(byteArrayOf(), 88))
                    )
                    adLoadPending.compareAndSet(true, false)
                    if (activity is PopupHost) {
                        activity.setAdPending(false)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * 额外动态参数
     */
    fun getExtraParams(): Map<String, String> {
        // Falls back to an empty map when the params carry no extras.
        return popupInfo.extras ?: emptyMap()
    }


    /**
     * Returns true at once while the work continues in viewModelScope, and every path ends with
     * onStatus receiving true. With no items it reports after a 2000 ms pause.
     */
    fun showTask(onStatus: Callback<Boolean>): Boolean {
        viewModelScope.launch {
            val items = adConfig.getConfig()?.items
            if (items.isNullOrEmpty()) {
                delay(2000)
                onStatus.accept(true)
                return@launch
            }
            loadAdStatus()
            val startTime = System.currentTimeMillis()
            val limitTime = 8000L
            itemsLiveData.value = items
            // Items run in order on the coroutine. Each item's priority is 2 while its action runs
            // and 3 afterwards.
            items.forEachIndexed { index, item ->
                item.priority = 2
                indexLiveData.value = index
                item.action.invoke()
                item.priority = 3
                if (index < items.size - 1) {
                    indexLiveData.value = index
                }
            }
            // For example, items taking 3000 ms leave waitAdLoadEnd up to 5000 ms. Items taking
            // more than 8000 ms skip the wait entirely.
            val finishTime = System.currentTimeMillis() - startTime
            //大于8秒不再去判断广告展示
            if (finishTime > limitTime) {
                onStatus.accept(true)
                return@launch
            }
            AppConfig2.getSdkInstance().log("$TAG ${StringDecoder.decryptString17()}")
            waitAdLoadEnd(limitTime - finishTime)
            AppConfig2.getSdkInstance().log("$TAG ${StringDecoder.decryptString18()}")
            onStatus.accept(true)
        }
        return true
    }

    /**
     * Returns the live flag rather than a copy, so callers can change the state finishWithAd
     * reads.
     */
    fun getAdLoadPending(): AtomicBoolean {
        return adLoadPending
    }

    /**
     * Clears the pending flag before finishing, the same one-way transition requestRewardAd makes.
     */
    fun closeAd(activity: FragmentActivity) {
        adLoadPending.compareAndSet(true, false)
        activity.finish()
    }

    /**
     * True when sceneKey is non-null and non-empty.
     */
    fun hasContent(): Boolean {
        val params = popupInfo
        val flag = params.sceneKey.isNullOrEmpty()
        return !flag
    }

    /**
     * The result is only the cache check. The route entry and lifecycle state do not change it.
     */
    private fun isAdReady(
        activity: FragmentActivity,
        placementId: String
    ): Boolean {
        val cached = AdLoader.instance.isAdCached(placementId)
        // The status texts below are evaluated but not used
        popupInfo.title
        if (cached) {
            ByteDecoders.byteDecode(byteArrayOf(), 76)
        } else {
            StringDecryptor.decrypt2(byteArrayOf(), 77)
        }
        val spec = ad.loader.bridge.RouterConfig.instance.findEntry(placementId)
        if (spec == null || spec.type == null) {
            ByteDecoders.byteDecode(byteArrayOf(), 190)
        }
        val lifecycle = activity.lifecycle
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            StringDecryptor.decrypt2(byteArrayOf(), 114)
        } else {
            ByteDecoders.byteDecode(byteArrayOf(), 60)
        }
        return cached
    }

    fun getAdStatusLiveData() = adStatusLiveData
    /**
     * True when the params' description is non-null and non-empty.
     */
    fun hasDescription(): Boolean {
        return !popupInfo.description.isNullOrEmpty()
    }

    fun getIndexLiveData() = indexLiveData

    /**
     * Sends one tracking event for codes 1 to 5, then resets the code to 0 whatever it was.
     */
    fun resetAdStatus() {
        val adStatus = getStatusText()
        if (adStatus.isNotEmpty()) {
            TrackerBridge.trackEvent(popupInfo.from, mapOf(adStatus to ByteDecoders.byteDecode(byteArrayOf(), 214)))
        }
        statusCode = 0
    }

    fun setStatusCode(statusCode: Int) {
        this.statusCode = statusCode
    }

    /**
     * Codes outside 1 to 5 but not 0 are still sent, with an empty string as the event key.
     */
    fun sendStatusMessage() {
        if (statusCode != 0) {
            val adStatus = getStatusText()
            TrackerBridge.trackEvent(
                popupInfo.from,
                mapOf("${adStatus}" to "${ByteDecoders.byteDecode(byteArrayOf(), 123)}${statusCode}${ByteDecoders.byteDecode(byteArrayOf(), 140)}")
            )
        }
    }

    /**
     * Checks popupInfo.param, not the title field.
     */
    fun hasTitle(): Boolean {
        val aa = popupInfo.param.isNullOrEmpty()
        return !aa
    }

    /**
     * True when pageTitle, the placement used by requestAd and openPage, is non-null and
     * non-empty.
     */
    fun hasStatusText(): Boolean {
        return !popupInfo.pageTitle.isNullOrEmpty()
    }


}
