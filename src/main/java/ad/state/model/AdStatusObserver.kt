/*
 * Turns each AdStatus passed to this Observer into a call to one no-op hook, which subclasses
 * override as needed.
 */
package ad.state.model

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import androidx.lifecycle.Observer

open class AdStatusObserver : Observer<AdStatus> {
    override fun onChanged(status: AdStatus?) {
        // Null statuses are dropped, and every other status reaches requireStatus first, including
        // ones the when below does not map.
        status ?: return
        requireStatus(status)
        when (status) {
            AdStatus.NORMAL -> onNormal()
            AdStatus.SHOW_SUCCESS -> onShowSuccess()
            AdStatus.CLICK -> onClick()
            AdStatus.REWARD -> onReward()
            AdStatus.CLOSE -> onClose()
            AdStatus.ERROR -> onError()
            else -> {
            }
        }
    }

    open fun requireStatus(status: AdStatus) {}

    open fun onNormal() {}

    open fun onShowSuccess() {}

    open fun onClick() {}

    open fun onReward() {}

    open fun onClose() {}

    open fun onError() {}
}
