/*
 * Delays a dialog's dismissal until an ad has finished and holds back its result until then. When
 * a subclass's shouldShowAd returns true, dismissAllowingStateLoss asks AdManager for an ad and
 * waits for its status callback. Meanwhile deliverResult stores the data in pendingData instead of
 * passing it on. On CLOSE or ERROR the callback, posted through the fragment view model, clears
 * deferResult, delivers any stored data and then performs the real dismiss.
 */
package app.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import app.storage.popup.PopupReporter
import ad.display.AdManager
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.common.ui.FragmentViewModel
import app.base.dialog.BaseDialogFragment

/**
 * Base dialog fragment that shows an ad before dismissing when [shouldShowAd] is true.
 *
 * While the ad is pending, [deliverResult] keeps the data and delivers it once the ad
 * is closed or fails, right before the dialog is dismissed.
 */
abstract class AdDialogFragment<T> : BaseDialogFragment<T>() {
    private val viewModelLazy = lazy { FragmentViewModel(this) }
    /**
     * Only the latest value survives: if deliverResult is deferred twice, only the second value is
     * kept.
     */
    private var pendingData: T? = null
    /**
     * Starts true and is set to false only in the ad callback; nothing sets it back to true.
     */
    private var deferResult = true

    override fun dismissAllowingStateLoss() {
        if (shouldShowAd()) {
            AdManager.loadAd(getTagName(), childFragmentManager) {
                when (it) {
                    AdStatus.CLOSE -> viewModelInstance.post {
                        // Cleared before redelivery so that the deliverResult call below reaches
                        // super instead of storing the data again.
                        deferResult = false
                        pendingData?.let { data ->
                            deliverResult(data)
                        }
                        super.dismissAllowingStateLoss()
                    }
                    AdStatus.ERROR -> viewModelInstance.post {
                        deferResult = false
                        pendingData?.let { data ->
                            deliverResult(data)
                        }
                        super.dismissAllowingStateLoss()
                    }
                    AdStatus.SHOW_SUCCESS -> {
                        // A shown ad is only reported here; dismissal still waits for CLOSE or
                        // ERROR.
                        PopupReporter.reportPopupC()
                    }
                    else -> Unit
                }
            }
        } else {
            // With no ad, the dialog dismisses at once and deliverResult is never deferred.
            super.dismissAllowingStateLoss()
        }
    }

    override fun getBackgroundDrawable(): Drawable? = ColorDrawable(Color.TRANSPARENT)

    override fun deliverResult(data: T) {
        // Example: shouldShowAd is true and deliverResult(x) runs before the ad closes, so x is
        // kept; after CLOSE, deferResult is false and x goes to super.
        if (shouldShowAd() && deferResult) {
            pendingData = data
            // Do not call deliverResult(data), we'll defer that to the ad callback
        } else {
            super.deliverResult(data)
        }
    }

    abstract fun shouldShowAd(): Boolean

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.attributes?.apply {
            dimAmount = 0.8f
        }?.also {
            // Assigning the edited params back makes the window apply the 0.8 dim amount.
            window.attributes = it
        }
    }

    protected val viewModelInstance: FragmentViewModel
        get() = viewModelLazy.value

    abstract fun getTagName(): String

    override fun getDialogTheme(): Int = -1

    override fun getAnimationStyle(): Int = -1

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
