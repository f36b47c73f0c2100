package com.mc.cpyr.chat.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.ad.sdk.callback.AdConsumer
import app.ad.nativead.model.AdResult
import app.ad.sdk.model.result.entity.info.AdInfo
import app.base.ui.ext.common.view.toast.showToast
import app.biz.chat.data.entity.ChatMsg
import app.biz.chat.dialog.listener.ClickCallback
import app.biz.chat.dialog.listener.DialogListener
import app.biz.chat.dialog.listener.FocusListener
import app.biz.chat.stat.event.home.ChatTracker
import app.report.core.api.EventReporter
import app.security.text.codec.strings.StringCipher
import app.security.text.codec.strings.StringDecoder
import com.mc.cpyr.chat.work.IMWork
import com.mc.cpyr.rgp.model.data.MsgType
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlinx.coroutines.launch
import oo0o0O0.oO0o0oOo.oOO0oOo

class HomeFragment {

    companion object {
        val IMWorkFactory: () -> IMWork = {
            IMWork()
        }
    }

    /**
     * Holds the listeners of the guide dialog.
     */
    inner class ChartSetupTask {
        /**
         * Click listener of the dialog.
         */
        private inner class ClickListener : ClickCallback {
            override fun onClick(v: View): Boolean {
                setHighlighted(true)
                onGuideAction()
                return true
            }
        }
        /**
         * Focus listener of the dialog.
         */
        private inner class FocusChangeListener : FocusListener {
            override fun onFocus(v: View, hasFocus: Boolean): Boolean {
                onGuideAction()
                setHighlighted(true)
                return true
            }
        }
        /**
         * Tracks whether the dialog is showing.
         */
        private inner class DialogDismissListener : DialogListener {
            override fun onDismiss() {
                setDialogShowing(false)
            }

            override fun onShow() {
                EventReporter.report(StringDecoder.decode(byteArrayOf(), 104))
                setDialogShowing(true)
            }
        }
    }

    /**
     * Reacts to the status of an ad shown for a message.
     */
    private inner class AdStatusCallback(
        private val adSlot: ChatMsg,
        private val count: Int,
        private val flag: Boolean
    ) : AdConsumer<AdResult<AdInfo>> {
        /**
         * Acknowledges the given result.
         * @param result The result object containing the status.
         */
        override fun accept(result: AdResult<AdInfo>) {
            when (result.getStatus()) {
                AdStatus.SHOW_SUCCESS -> {
                    // When an ad is successfully shown, track the pause event.
                    ChatTracker.trackPause()
                }
                AdStatus.CLOSE -> {
                    // When an ad is closed, track the invite event and delay trying to show an ad.
                    ChatTracker.trackInvite()
                    binding.container.postDelayed({
                        tryShowAd(adSlot, count, flag)
                    }, 200)
                }
                AdStatus.ERROR -> {
                    // For a new-packet message, track the search event.
                    if (adSlot.type == MsgType.NEW_PACKET.type) {
                        ChatTracker.trackSearch(StringCipher.decode(byteArrayOf(), 89))
                    }

                    // Show a toast message.
                    this@HomeFragment.showToast(StringDecoder.decode(byteArrayOf(), 104))
                }
                else -> Unit
            }
        }
    }

    /**
     * Handles the result of a played ad for a message.
     */
    private inner class ProgressCallback(
        private val adSlot: ChatMsg,
        private val count: Int,
        private val flag: Boolean
    ) : (Int) -> Unit {
        /**
         * Acknowledges the result of an ad.
         * @param it The result as an integer.
         */
        override fun invoke(it: Int) {
            setAdPlayed(true)

            // Only a result of 1 continues.
            if (it == 1) {
                if (adSlot.type == MsgType.NEW_PACKET.type) {
                    ChatTracker.trackSessionEnd()
                } else {
                    ChatTracker.trackRetry()
                }
                // Delay handling the result.
                binding.container.postDelayed({
                    handleRewardResult(adSlot, count, flag)
                }, 200)
            }
        }
    }

    /**
     * Represents a handler for range changes.
     */
    private inner class RangeChangeHandler : (Pair<Int, Int>) -> Unit {
        /**
         * Acknowledges a range change.
         * @param startEnd The start-end range as a pair of integers.
         */
        override fun invoke(startEnd: Pair<Int, Int>) {
            val delta = startEnd.second - startEnd.first
            val end = startEnd.second

            uiScope.launch {
                this@HomeFragment.oOO0oOo {
                    binding.animView.visibility = View.VISIBLE
                    updateRange(delta, end)
                    // Hide the animation view again once the animation stops.
                    binding.animView.addAnimatorListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationCancel(animation: Animator) {
                            super.onAnimationCancel(animation)
                            binding.animView.visibility = View.GONE
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            binding.animView.visibility = View.GONE
                        }
                    })
                    binding.animView.playAnimation()
                }
            }
        }
    }
}
