package ad.logger

import ad.state.model.AdSpec
import android.view.View
import com.vimedia.ad.common.ADParam
import java.lang.ref.SoftReference

/**
 * 缓存池中的一条已加载广告：广告位规格 [spec] 与 SDK 的广告项 [adParam]。
 *
 *  - [isLocked]：已分配给某个加载请求，不再交给其他请求；
 *  - [destroy] 后即作废（[isDiscarded]），由缓存池移除。
 */
class NativeAdItem(val spec: AdSpec, val adParam: ADParam) {

    /** 展示过的广告视图。 */
    var viewRef: SoftReference<View>? = null

    /** 是否已分配给某个加载请求。 */
    @get:JvmName("isLockedValue")
    var isLocked: Boolean = false

    @Volatile
    private var discarded = false

    /** SDK 广告项的 ID。 */
    val adId: String
        get() = adParam.getId()

    fun isLocked(): Boolean = isLocked

    /** 广告的 eCPM。 */
    fun getEcpm(): Int = adParam.getEcpm()

    fun isDiscarded(): Boolean = discarded

    fun clearViewRef() {
        viewRef = null
    }

    /** 展示此广告：SDK 的广告项记为已展示。 */
    fun show() {
        adParam.setStatusOpened()
    }

    /** 作废此广告并释放其视图。 */
    fun destroy() {
        discarded = true
        clearViewRef()
    }
}
