/*
 * Shows a step reward dialog that grants gold after the user watches a rewarded ad. When the
 * activity is created, it binds the title, the gold amount and the buttons, then loads a banner ad
 * into the ad container. Tapping the ad button loads a rewarded ad. When that ad closes, the
 * reward is claimed through a balance update. Once that update's data emits, the dialog delivers
 * the step count as its result and dismisses itself. The valid flag is cleared on claim and
 * decides both whether ads should show and whether closing reports a dialog-close event.
 */
package app.ad.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.common.ui.FragmentViewModel
import app.main.core.ui.reward.databinding.StepRewardBinding
import androidx.lifecycle.ViewModelProvider
import reward.step.ui.StepRewardList
import app.ui.util2.ViewAnimUtils
import app.dispatch.actions.ActionDispatcher
import ad.display.AdManager
import app.ui.dialog.ClearableDialogFragment
import app.util.crypto.StringDecryptor
import app.lib.security.text.crypto.TextDecryptor

class StepRewardDialog() : ClearableDialogFragment<Int>() {

    /**
     * The values go into the arguments Bundle so they survive fragment recreation, which uses the
     * no-argument constructor.
     */
    constructor(source: String?, stepCount: Int) : this() {
        arguments = Bundle().apply { putString("source", source); putInt("stepCount", stepCount) }
    }

    private val source: String? get() = arguments?.getString("source")
    /**
     * Falls back to 0 without arguments; the JvmName keeps this getter from clashing with
     * getStepCount() on the JVM.
     */
    private val stepCount: Int @JvmName("stepCountArgument") get() = arguments?.getInt("stepCount") ?: 0

    private lateinit var binding: StepRewardBinding
    /**
     * Scoped to the activity, so the same instance is shared with other fragments of that
     * activity.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(StepRewardList::class.java) }

    // Cleared once the reward has been claimed
    private var valid = true

    override fun createResultObserver() = BtnInterfaceObserver<Int>(this)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        StepRewardBinding.inflate(inflater, container, false).also {
            binding = it
        }

    private val adHelper = FragmentViewModel(this)

    private fun bindViews() {
        binding.titleText.text = StringDecryptor.decrypt(byteArrayOf(), 248) + stepCount + TextDecryptor.decrypt(byteArrayOf(), 169)
        // The gold shown is twice the step count; for example, 1500 steps display 3000.
        binding.goldText.text = (stepCount * 2).toString()
        binding.adButton.setOnClickListener {
            ActionDispatcher.onAdButtonClick()
            showAd()
        }
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
    }

    private fun showBannerAd() {
        AdManager.showAdInto(TextDecryptor.decrypt(byteArrayOf(), 151), binding.adContainer, this, AdManager.createAdFactory(), AdStatusHandler)
    }

    fun getStepCount(): Int {
        return stepCount
    }

    private fun claimReward() {
        ActionDispatcher.onRewardClaim()
        setValid(false)
        // Without a source, no balance update is made, so no result is delivered and the dialog
        // stays open.
        val stepSource = source ?: return
        val requestGold = AppConfig
            .updateBalance(requireContext(), GoldType.STEP_REWARD, stepCount.toString(), TextDecryptor.decrypt(byteArrayOf(), 37), stepSource)
            ?: return
        requestGold.observe(viewLifecycleOwner) { gold ->
            deliverResult(stepCount)
            dismissAllowingStateLoss()
        }
    }

    fun setValid(valid: Boolean) {
        this.valid = valid
    }

    override fun shouldShowAd(): Boolean {
        return valid
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActionDispatcher.onDialogShow()
        ViewAnimUtils.disableDismiss(this)
        setupViews()
    }

    private fun setupViews() {
        bindViews()
        showBannerAd()
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        // Once a claim has cleared valid, a later dismissal does not report a dialog close.
        if (shouldShowAd()) {
            ActionDispatcher.onDialogClose()
        }
    }

    override fun onDestroyView() {
        // Cancels the close button's timer before the view is torn down.
        binding.closeButton.cancelTimer()
        super.onDestroyView()
    }

    private fun showAd() {
        AdManager.loadAd((TextDecryptor.decrypt(byteArrayOf(), 93)), childFragmentManager) { _state ->
            when (_state) {
                // The reward is claimed only when the rewarded ad closes, and it runs through the
                // fragment helper rather than directly.
                AdStatus.CLOSE -> adHelper.execute { claimReward() }
                AdStatus.ERROR -> ActionDispatcher.onRewardAdFail()
                else -> {}
            }
        }
    }

    companion object {
        val TAG = StringDecryptor.decrypt(byteArrayOf(), 213)
    }

}
