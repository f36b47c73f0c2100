/*
 * Shows a full-screen withdrawal-success dialog with a transparent background. It logs a show
 * event, loads an ad and plays a sound. It shows a fixed money text and a tip built from the
 * current cash balance. It closes on a close tap or after eight seconds, with separate events for
 * each. Setup runs from onActivityCreated, after createBinding has stored the binding. Every view
 * teardown reports result code -1.
 */
package rallavel.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import androidx.databinding.ViewDataBinding
import ad.display.AdManager
import app.common.module.lib.data.reward.RewardManager as GameProgress
import app.anim.transition.CountdownTimer as TransitionTimer
import app.shared.kit.util.ui.formatFloat
import app.cache.debug.EventDispatcher
import app.base.dialog.BaseBindingDialogFragment
import app.step.module.cash.databinding.WithdrawSuccessBinding
import app.step.module.common.audio.sound.SoundPlayer
import app.util.SpanFormatter
import com.dn.cxs.common.utils.SoundRes
import java.util.concurrent.TimeUnit

class WithdrawSuccessDialog : BaseBindingDialogFragment() {

    companion object {
        val TAG = WithdrawSuccessDialog::class.java.simpleName
    }

    /**
     * Assigned in createBinding and read by setupViews, which must run only after inflation.
     */
    private lateinit var binding: WithdrawSuccessBinding
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = WithdrawSuccessBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getDialogHeight(): Int {
        return LayoutParams.MATCH_PARENT
    }

    override fun getDialogWidth(): Int {
        return LayoutParams.MATCH_PARENT
    }

    override fun getBackgroundDrawable(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        // Reported for every close path, whether timer, button or host.
        setResultCode(-1)
        super.onDestroyView()
    }

    private fun scheduleAutoDismiss() {
        // The auto event differs from the close-click event, so the two ways of closing are logged
        // apart.
        TransitionTimer(this).schedule(TimeUnit.SECONDS, 8L) {
            EventDispatcher.instance.onEvent("Z_new_wechat_withdrawal_success_show_auto")
            dismissAllowingStateLoss()
        }
    }

    private fun setupViews() {
        EventDispatcher.instance.onEvent("Z_new_wechat_withdrawal_success_show")
        // Fills placement "load_msg" into adContainer for as long as the view lifecycle lasts; the
        // status callback ignores its result.
        AdManager.showAdInto(
            "load_msg",
            binding.adContainer,
            viewLifecycleOwner
        ) {
            // the ad status is not used here
        }
        SoundPlayer.play(SoundRes.REDPACKET_NEW)
        // The shown amount is the literal 0.3 whatever the balance. sizeAll gets the whole string,
        // the substring "0.3" and the size 30.
        binding.money.text =
            SpanFormatter.sizeAll("¥0.3元", arrayOf("0.3"), 30)
        // The remainder is 100 minus the RewardManager cash, formatted with two decimals. For
        // example, cash 12.5 gives 87.5 before formatting. Cash above 100 gives a negative
        // remainder.
        binding.tips.text = "还差${(100 - GameProgress.getInstance().getCash()).formatFloat(2)}元提现100元,继续走路赚钱吧!"
        binding.close.setOnClickListener {
            EventDispatcher.instance.onEvent("Z_new_wechat_withdrawal_success_show_click")
            dismissAllowingStateLoss()
        }
        scheduleAutoDismiss()
    }

}
