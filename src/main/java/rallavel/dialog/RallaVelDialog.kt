/*
 * Shows a preview of a reward amount, plays a preview sound and closes itself after two seconds.
 * The amount travels in the fragment arguments, written by the secondary constructor and read back
 * through rewardAmount. The preview action and sound fire during inflation. The display and
 * countdown start from onActivityCreated, once the binding exists.
 */
package rallavel.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.dispatch.actions.ActionDispatcher
import app.anim.transition.CountdownTimer as TransitionTimer
import app.ui.util2.ViewAnimUtils
import app.shared.kit.util.ui.formatFloat
import app.base.dialog.BaseBindingDialogFragment
import app.base.log.ErrorReporter
import app.step.module.cash.databinding.DialogRallaVelBinding
import app.step.module.common.audio.sound.SoundPlayer
import com.dn.cxs.common.utils.SoundRes
import java.util.concurrent.TimeUnit

class RallaVelDialog() :
    BaseBindingDialogFragment() {

    /**
     * The amount goes into the arguments Bundle rather than a field, so it survives the system
     * recreating the fragment through the no-arg constructor.
     */
    constructor(rewardAmount: Float) : this() {
        arguments = Bundle().apply { putFloat("rewardAmount", rewardAmount) }
    }

    /**
     * Read from arguments on each access. A dialog built with the no-arg constructor has no
     * arguments and shows 0f.
     */
    private val rewardAmount: Float get() = arguments?.getFloat("rewardAmount") ?: 0f

    companion object {
        val TAG = RallaVelDialog::class.java.simpleName
    }


    private lateinit var binding: DialogRallaVelBinding


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = DialogRallaVelBinding.inflate(inflater, container, false)
        // Both of these fire inside createBinding, so they repeat whenever the view is inflated
        // again.
        ActionDispatcher.onRewardPreview()
        SoundPlayer.play(SoundRes.REDPACKET_PREVIEW)
        return binding
    }

    override fun getBackgroundDrawable(): Drawable? = ColorDrawable(Color.TRANSPARENT)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ViewAnimUtils.disableDismiss(this)
        showRewardAmount()
    }

    private fun showRewardAmount() {
        // Uses the amount from arguments, formatted with two decimals, before the countdown
        // starts.
        binding.tvDialogCashMoney.text = rewardAmount.formatFloat(2)
        // The result code is set inside this timer rather than in onDestroyView. Any other way of
        // closing therefore sets no code in this class.
        TransitionTimer(this).schedule(TimeUnit.SECONDS, 2L, {
            ErrorReporter.Logger.log("PreRewardDialog count over")
            setResultCode(-1)
            dismissAllowingStateLoss()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
