/*
 * Hosts a gesture view that pays out gold and reports each claim to a signed API. A touch start
 * stores its bonus points in the shared pendingReward, and a touch end sends the claim on an IO
 * coroutine. A successful response then updates the balance, the stored gold, the view effect and
 * an event on the main thread. showFragment places a fragment in the view's container; a video
 * fragment also switches the gold type and lets video state show, hide or resume the panel.
 * setTouchMode must be called before a mode change can add gold, and release cancels any pending
 * claims.
 */
package app.redpacket.gesture

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.mc.cpyr.running.module_redPacket.view.widgets.GestureLayoutView
import com.mc.cpyr.running.module_redPacket.view.widgets.GestureLayoutView.TouchMode
import com.tz.gg.thrid.kuaishou.VideoState
import app.base.log.LogFactory
import app.cache.debug.StringCipher
import app.util.crypto.StringDecryptor
import app.crash.report.FragmentNavigator
import app.api.signed.request.SignedApiClient
import app.redpacket.gesture.RedPacketContainer.TouchStateListener
import app.web.dialog.touch.DefaultPairHolder as ReportParams
import app.cache.debug.EventDispatcher
import app.video.state.VideoStateHolder
import app.video.state.VideoStateSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference

class RedPacketComponent(context: Context) {

    private val appContext = context
    /**
     * Dereferenced only in init, while the constructor argument still holds the context, so get()
     * is not null there.
     */
    private val contextRef = WeakReference(context)
    /**
     * Created on the first scope() call, so release() creates a scope just to cancel it if no
     * claim was ever sent.
     */
    private val scopeLazy =
        lazy { CoroutineScope(Dispatchers.IO) }
    /**
     * Changed only by showFragment, to VIDEO, and never set back.
     */
    private var goldType: GoldType = GoldType.NEWS
    /**
     * Until setTouchMode runs this is null, so no reported mode matches and onTouchModeChanged
     * adds no gold.
     */
    private var touchMode: TouchMode? = null
    private lateinit var gestureView: RedPacketContainer

    private var touchListener: TouchStateListener? = object : TouchStateListener {
        // Writes the shared companion field, so every component sees the latest value.
        override fun onTouchStart(bonusPoints: Int) {
            pendingReward = bonusPoints
        }

        override fun onTouchModeChanged(touchMode: TouchMode) {
            // Gold is added only when the reported mode equals the one chosen, e.g. a mode set to
            // X ignores any change to Y.
            if (touchMode == this@RedPacketComponent.touchMode) {
                gestureView.addGold(goldType)
            }
        }

        override fun onTouchEnd() {
            updateBalance()
        }
    }

    init {
        gestureView = GestureLayoutView(contextRef.get()!!)
        gestureView.setUpdateTouchStateListener(touchListener)
    }

    private fun scope() = scopeLazy.value

    /**
     * Sends a claim for the current gold type, then moves UI and LiveData work to the main thread,
     * where LiveData.value may be set.
     */
    private fun updateBalance() {
        scope().launch {
            // With no clock for this gold type the hour is 0, so "0" is sent.
            val r = AppConfig.getClock(goldType)?.getHour() ?: 0
            try {
                val response =
                    SignedApiClient().sendSignedRequest(
                        goldType.value,
                        "$r",
                        StringDecryptor.decrypt(byteArrayOf(), 26),
                        System.currentTimeMillis().toString()
                    )
                // UI updates run on the dispatcher the view expects
                launch(Dispatchers.Main) {
                    // Only code 200 counts as success; any other code leaves pendingReward
                    // untouched for a later applyState.
                    if (response.code == 200) {
                        loggerChannel().info(StringCipher.decrypt(byteArrayOf(), 77))
                        pendingReward = 0
                        // The balance comes from amount, while the stored per-type value and the
                        // event use num.
                        AppConfig.balanceLiveData.value = response.amount
                        AppConfig.setValue(goldType, response.num)
                        gestureView.showGoldEffect(goldType)
                        EventDispatcher.dispatchEvent(
                            StringCipher.decrypt(byteArrayOf(), 31),
                            mapOf(
                                StringCipher.decrypt(byteArrayOf(), 249) to response.num.toString(),
                                ReportParams.defaultPair
                            )
                        )
                    } else {
                        loggerChannel().error(
                            "${StringDecryptor.decrypt(byteArrayOf(), 216)}${response.resultCode}" +
                                "${StringCipher.decrypt(byteArrayOf(), 1)}${response.message}]"
                        )
                    }
                }
            } catch (e: Exception) {
                // Request failures are logged and the reward stays pending.
                loggerChannel().error("${StringDecryptor.decrypt(byteArrayOf(), 99)}${e.message}]")
            }
        }
    }

    /**
     * Restarts the countdown from the unclaimed reward and shows gold again.
     */
    fun applyState() {
        gestureView.updateCountdown(pendingReward)
        gestureView.addGold(goldType)
    }

    fun attachToContainer(container: ViewGroup) {
        container.addView(gestureView as View, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun stopGesture() {
        gestureView.dismissPanel()
    }

    fun showFragment(fragment: Fragment, fragmentManager: FragmentManager) {
        // Empties the container so that only the new fragment is shown in it.
        gestureView.getContainer().removeAllViews()
        if (fragment is VideoStateSource) {
            goldType = GoldType.VIDEO
            // Bound to the fragment's lifecycle, so updates stop when it is destroyed.
            fragment.getVideoState().observe(fragment, object : Observer<VideoStateHolder> {
                override fun onChanged(holder: VideoStateHolder) {
                    when (holder.videoState) {
                        VideoState.START -> {
                            gestureView.addGold(goldType)
                        }

                        VideoState.ERROR, VideoState.PAUSED -> {
                            gestureView.dismissPanel()
                        }

                        VideoState.RESUME -> {
                            gestureView.updateCountdown(pendingReward)
                            gestureView.addGold(goldType)
                        }

                        else -> {}
                    }
                }
            })
        }
        // Commits the fragment into the view's own container, found by its id.
        FragmentNavigator.commitFragment(fragmentManager, fragment, gestureView.getContainer().id)
    }

    fun setTouchMode(touchMode: TouchMode) {
        this.touchMode = touchMode
    }

    fun release() {
        touchListener = null
        // Cancels claims still running, including their main-thread updates.
        scope().cancel()
    }

    companion object {
        // Reward collected by the touch gesture, claimed in updateBalance
        @Volatile
        var pendingReward = 0

        private fun loggerChannel() = LogFactory.forTag(StringCipher.decrypt(byteArrayOf(), 59))
    }
}
