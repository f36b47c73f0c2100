/*
 * Shows a reward dialog with a computed score and an embedded ad. When the activity is created it
 * dispatches an event carrying the view model's step, writes the score text, makes the close and
 * cancel buttons dismiss the dialog, and loads an ad into the ad container. Score inputs come from
 * an AdViewModel scoped to the host activity. When the view is torn down it cancels the close
 * button's timer and delivers -1 as the result.
 */
package app.ads.reward.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.cache.debug.EventDispatcher
import app.dispatch.actions.ActionDispatcher
import app.ui.dialog.ClearableDialogFragment
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import ad.display.AdManager
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.ads.viewmodel.AdViewModel
import app.ads.reward.databinding.RewardDialogBinding

class RewardAdFragment : ClearableDialogFragment<Int>() {

    /**
     * Scoped to the activity, so step, baseScore and bonus come from the AdViewModel instance the
     * host activity holds, not one owned by this dialog.
     */
    private val viewModelLazy2: Lazy<AdViewModel> = lazy {
        run {
            ViewModelProvider(requireActivity())[AdViewModel::class.java]
        }
    }

    private lateinit var binding: RewardDialogBinding

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = RewardDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
    }

    private fun updateScoreText() {
        // step must be set before the dialog opens, or this throws.
        val step = viewModel.step!!
        // From step 7 on, half of the bonus is added to the base score; before that the base score is doubled.
        if (step >= 7) {
            // Text is written only when both baseScore and bonus are non-null. For example, step
            // 7, base 100 and bonus 30 shows 115, while step 3 and base 100 shows 200.
            viewModel.baseScore?.toInt()?.let { base ->
                viewModel.bonus?.toInt()?.let { bonus ->
                    viewModel.baseScore!!.plus(viewModel.bonus!!.div(2)).let {
                        binding.scoreText.text = it.toString()
                    }
                }
            }
        } else {
            viewModel.baseScore?.toInt()?.let { base ->
                binding.scoreText.text = (viewModel.baseScore!! * 2).toString()
            }
        }

        // Buttons are wired and the ad is requested only after the score text is set, once per
        // onActivityCreated.
        bindClickListeners()
        loadAd()
    }

    var adShown: Boolean = false

    private fun bindClickListeners() {
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        EventDispatcher.dispatchEvent(StringDecoder.decode(byteArrayOf(), 3),
            mapOf(StringDecryptor.decrypt(byteArrayOf(), 79) to viewModel.step.toString()))

        updateScoreText()
    }

    var cachedViews: HashMap<*, *>? = null

    override fun clearViewCache() {
        cachedViews?.clear()
    }

    override fun onDestroyView() {
        binding.closeButton.cancelTimer()
        // Delivered on every view destruction, because the buttons only dismiss and never deliver
        // their own value.
        deliverResult(-1)

        super.onDestroyView()

        clearViewCache()
    }

    override fun createResultObserver(): ReactiveFragmentResultObserver<Int> {
        return BtnInterfaceObserver(this)
    }

    val viewModel: AdViewModel by viewModelLazy2

    private fun loadAd() {
        val adLocation = StringDecryptor.decrypt(byteArrayOf(), 7)
        // Only SHOW_SUCCESS is acted on. Every other status is ignored.
        AdManager.showAdInto(adLocation, binding.adContainer, this, AdManager.createAdFactory()) {
            when (it) {
                AdStatus.SHOW_SUCCESS -> {
                    ActionDispatcher.onAdShowSuccess()
                }
                else -> {
                }
            }
        }
    }

    override fun shouldShowAd(): Boolean {
        // This fragment never assigns adShown, so the value depends on outside writes.
        return adShown
    }
}
