package ad.logger

import ad.state.model.AdSpec
import android.view.View
import com.vimedia.ad.common.ADParam
import java.lang.ref.SoftReference

/**
 * 緩存池中的一條已加載廣告：廣告位規格 [spec] 與 SDK 的廣告項 [adParam]。
 *
 *  - [isLocked]：已分配給某個加載請求，不再交給其他請求；
 *  - [destroy] 後即作廢（[isDiscarded]），由緩存池移除。
 */
class NativeAdItem(val spec: AdSpec, val adParam: ADParam) {

    /** 展示過的廣告視圖。 */
    var viewRef: SoftReference<View>? = null

    /** 是否已分配給某個加載請求。 */
    @get:JvmName("isLockedValue")
    var isLocked: Boolean = false

    @Volatile
    private var discarded = false

    /** SDK 廣告項的 ID。 */
    val adId: String
        get() = adParam.getId()

    fun isLocked(): Boolean = isLocked

    /** 廣告的 eCPM。 */
    fun getEcpm(): Int = adParam.getEcpm()

    fun isDiscarded(): Boolean = discarded

    fun clearViewRef() {
        viewRef = null
    }

    /** 展示此廣告：SDK 的廣告項記為已展示。 */
    fun show() {
        adParam.setStatusOpened()
    }

    /** 作廢此廣告並釋放其視圖。 */
    fun destroy() {
        discarded = true
        clearViewRef()
    }
}
