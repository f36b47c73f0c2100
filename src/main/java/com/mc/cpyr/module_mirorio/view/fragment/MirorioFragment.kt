/*
 * Runs a scratch-card page. A scratch tap passes only if a remote ad flag is on; it then loads a
 * Lottie composition, picks an image folder from the view model's random index and plays it, and
 * the end of that animation calls the view model's draw handler. The view model then publishes an
 * award type, which loads an ad whose close dispatches the award, and amount values, whose
 * observers open reward dialogs through RewardHelper. Each dialog's callback flies the cover view
 * to the wallet or clicks scratch again, then reloads progress and account data. The autoScratch
 * flag, the last progress value and the value animation are shared across these paths.
 */
package com.mc.cpyr.module_mirorio.view.fragment

import android.animation.Animator
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.airbnb.lottie.LottieCompositionFactory
import com.alibaba.android.arouter.facade.annotation.Route
import app.cache.util.AppContextHolder
import com.base.lib.lottie.rx.LottieLoadObservable
import com.base.lib.lottie.rx.LottieRequest
import ad.display.AdManager
import ui.base.BaseViewModel
import ui.base.BindingFragment
import app.ads.provider.RemoteConfigStore
import app.game.progress.ProgressSource
import ad.countdown.dialog.RewardDialogFragment2 as GiftBagDialog
import ad.countdown.dialog.RewardDialogFragment3
import ad.countdown.dialog.AdPopupFragment
import ad.countdown.dialog.RewardDialogFragment as RedPacketRewardDialog
import ad.countdown.dialog.RewardHelper
import app.ui.util2.ViewAnimUtils.playZoomAnimation
import com.game.core.common.stat.event.EventReporter
import app.anim.transition.LottieOverlay
import app.anim.transition.ModelRouter
import com.mc.cpyr.running.common.bank.AppConfig
import app.toast.ToastUtil
import animation.lifecycle.ticker.AnimatorFactory
import animation.lifecycle.ticker.LifecycleAnimation as AnimatorFragment
import app.anim.transition.BoundsTransitioner
import app.anim.transition.FlyAnimator
import app.anim.transition.BoundsTransitioner.TransitionListener as FlyAnimListener
import com.game.core.scratchers.R
import com.game.core.scratchers.databinding.ScratchersBinding
import app.game.viewmodel.GameAwardViewModel
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.util.crypto.text.decode.StringDecoder
import com.util.crypto.text.decode.TextDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import ext.ui.dimen.dip

@Route(path = "/mirorio/pages/home")
class MirorioFragment : BindingFragment<ScratchersBinding>() {

    /**
     * Created in initViews; until then animateProgress only records the target and returns.
     */
    private var rewardDialog: AnimatorFragment? = null
    /**
     * Mirrors the auto switch and is read when a cover flight ends or the ad popup closes without
     * a follow-up, to decide whether to click scratch again.
     */
    private var autoScratch = false
    /**
     * Last target given to animateProgress, used as the start of the next one, so each progress
     * load animates on from where the previous one stopped.
     */
    private var progress = 0F

    /**
     * Attached once, over the scratch button, in setupScratchButton.
     */
    private val scratchState: LottieOverlay by lazy { LottieOverlay() }

    /**
     * Scoped to the activity's ViewModelStore, so this fragment gets the instance held by the
     * hosting activity rather than one of its own.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(GameAwardViewModel::class.java)
    }

    private val animController by lazy { RewardHelper(this) }

    /**
     * Ignores every value; observing spinningState with it still keeps that LiveData active while
     * the fragment is started.
     */
    private object EmptyBooleanObserver : Observer<Boolean> {
        override fun onChanged(value: Boolean?) {
            // 无需处理
        }
    }

    /**
     * The target is stored before the null check, so it is kept even when no animation runs; for
     * example loads of 0.4 then 0.7 animate 0→0.4 and then 0.4→0.7 over 1000 ms each.
     */
    fun animateProgress(from: Float, to: Float) {
        progress = to
        val anim2 = rewardDialog ?: return
        val target = binding.content.coverView
        val duration = 1000L
        anim2.animateView(target, duration, from, to)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ScratchersBinding {
        return ScratchersBinding.inflateBinding(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume rather than once, so the shared ModelRouter.model holds SCRATCH
        // whenever this page is in the foreground.
        ModelRouter.model = Model.SCRATCH
    }

    override fun initViews() {
        EventReporter.onScratchPageShow()
        binding.apply {
            content.apply {
                setViewModel(this@MirorioFragment.viewModel)
            }
        }

        // Each emitted list restarts the marquee with the new records.
        viewModel.recordsLiveData.observe(this) {
            binding.content.marquee.startWithList(it)
        }
        viewModel.spinningState.observe(this, EmptyBooleanObserver)
        // Each award type first loads an ad; only CLOSE dispatches the award, ERROR shows a toast,
        // and any other status does nothing.
        viewModel.awardType.observe(this) { awardType ->
            AdManager.loadAd(
                TextDecoder.decode(
                    byteArrayOf(),
                    11
                ), childFragmentManager
            ) { status ->
                when (status) {
                    AdStatus.CLOSE -> viewModel.dispatchAward(awardType)

                    AdStatus.ERROR -> ToastUtil.show(getString(R.string.mirorio_error))

                    else -> {

                    }
                }
            }
        }
        // Each amount type opens its own reward dialog; the red packet amount goes through an
        // extra popup first.
        viewModel.redpacketAmount.observe(this) { value -> showFinalReveal(value) }
        viewModel.goldAmount.observe(this) { value -> setProgressStep(value) }

        viewModel.giftbagAmount.observe(this) {
            setProgressAnimated(it)
        }
        binding.content.autoSwitch.setOnCheckedChangeListener { _, state ->
            autoScratch = state
        }
        // The balance changes only for values reporting cancelled; the name is parsed as a float,
        // so "12.5" gives 12.5 while a null or non-numeric name gives 0.
        rewardDialog = AnimatorFactory().create(this, AnimType.VALUE) { anim2 ->
            anim2.observe(this) { value ->
                if (value.isCancelled()) {
                    binding.header.setWalletBalance(
                        value.name?.toFloatOrNull() ?: 0.0F
                    )
                }
            }
        }
        // The button is disabled while the card animation plays so a tap cannot restart it; on end
        // it is re-enabled, the draw is requested, and the animation is cancelled and reset to
        // frame 0 so the next play starts from the beginning.
        binding.content.lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.content.scratchButton.isEnabled = false
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.content.scratchButton.isEnabled = true
                viewModel.onDrawClick(binding.content.scratchButton)
                binding.content.lottieView.cancelAnimation()
                binding.content.lottieView.progress = 0.0F
            }

            override fun onAnimationCancel(animation: Animator) {
                // 无需处理
            }

            override fun onAnimationRepeat(animation: Animator) {
                // 无需处理
            }
        })
        // Only the first tap in each one-second window passes, and performClick from auto mode
        // goes through the same filter; the composition is delivered on the main thread, and a
        // load error is swallowed, so nothing plays and the button stays enabled.
        binding.content.scratchButton.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribeBy(onNext = {
            if (!canShowAd()) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.mirorio_not_ready),
                    Toast.LENGTH_SHORT
                ).show()
                return@subscribeBy
            }
            val composition2 = LottieLoadObservable(
                LottieRequest(
                    StringDecoder.decode(byteArrayOf(), 50),
                    StringDecoder.decode(byteArrayOf(), 192)
                )
            ).observeOn(AndroidSchedulers.mainThread())
            composition2.subscribeBy(onError = {}, onNext = { composition ->
                EventReporter.onScratchPlay()
                LottieCompositionFactory.clearCache(requireContext())
                // each card style loads its images from its own asset folder
                when (viewModel.randomIndex()) {
                    // The Lottie cache is cleared just before, so the folder set here is used for
                    // the new composition; indices 0 to 4 each pick a folder, and any other index
                    // keeps the previous one.
                    0 -> {
                        binding.content.lottieView.imageAssetsFolder =
                            StringDecoder.decode(
                                byteArrayOf(),
                                23
                            )
                    }
                    1 -> {
                        binding.content.lottieView.imageAssetsFolder =
                            TextDecoder.decode(
                                byteArrayOf(),
                                178
                            )
                    }
                    2 -> {
                        binding.content.lottieView.imageAssetsFolder =
                            StringDecoder.decode(
                                byteArrayOf(),
                                214
                            )
                    }

                    3 -> {
                        binding.content.lottieView.imageAssetsFolder =
                            StringDecoder.decode(
                                byteArrayOf(),
                                227
                            )
                    }

                    4 -> {
                        binding.content.lottieView.imageAssetsFolder =
                            TextDecoder.decode(
                                byteArrayOf(),
                                113
                            )
                    }
                }
                binding.content.lottieView.setComposition(composition)
                binding.content.lottieView.playAnimation()
            })
        })
        // Back only closes the activity; the wallet button also sends a local broadcast inside
        // this process after finishing.
        binding.header.setToolbarListener(object : CommonHeaderToolbar.ToolbarListener {
            override fun onBackClick() = requireActivity().finish()
            override fun onWalletClick() {
                requireActivity().finish()
                LocalBroadcastManager.getInstance(AppContextHolder.context)
                    .sendBroadcast(Intent(StringDecoder.decode(byteArrayOf(), 42)))
            }
        })
        // Run last, once the listeners above are in place: the overlay and zoom are set up, then
        // the first progress and account load starts.
        setupScratchButton()
        openResultPage()
    }

    /**
     * Shows the cover, then flies four copies of it from the cover to the header wallet; on end
     * the cover is hidden and, in auto mode, the next scratch starts.
     */
    fun showCoverView() {
        if (binding.content.coverView.visibility != View.VISIBLE) {
            binding.content.coverView.visibility = View.VISIBLE
        }
        FlyAnimator.flyMany(
            binding.rootLayout,
            binding.content.coverView,
            binding.header.getWalletView(),
            4,
            object : FlyAnimListener {
                override fun onAnimationEnd(animator: Animator) {
                    binding.content.coverView.visibility = View.INVISIBLE
                    if (autoScratch) {
                        binding.content.scratchButton.performClick()
                    }
                }

                override fun onAnimationStart(animator: Animator) {
                }

                override fun update(value: Float) {
                }
            }
        )
    }

    private fun openResultPage() {
        // Animates from the stored progress to the loaded value; this runs at start-up and after
        // every reward dialog.
        ProgressSource.current().loadProgress { animateProgress(progress, it) }
        AppConfig.fetchAccount(requireContext())
    }

    /**
     * Gold amounts open RewardDialogFragment3; its callback flies the cover and refreshes
     * progress.
     */
    private fun setProgressStep(value: Float) {
        animController.requestReward(
            RewardDialogFragment3.newInstance(value),
            parentFragmentManager,
            TextDecoder.decode(byteArrayOf(), 247)
        ) {
            showCoverView()
            openResultPage()
        }
    }

    /**
     * Gift bag amounts follow the same callback path as gold, through their own dialog.
     */
    private fun setProgressAnimated(value: Float) {
        animController.requestReward(
            GiftBagDialog.newInstance(value),
            parentFragmentManager,
            StringDecoder.decode(byteArrayOf(), 19)
        ) {
            showCoverView()
            openResultPage()
        }
    }

    /**
     * The popup comes first; on any result other than -1 the cover flight is skipped, so auto mode
     * clicks scratch directly and progress is reloaded.
     */
    private fun showFinalReveal(value: Float) {
        animController.requestReward(
            AdPopupFragment.newInstance(5),
            parentFragmentManager,
            StringDecoder.decode(byteArrayOf(), 0)
        ) { result ->
            // -1 means the reward should be shown in a follow-up dialog
            if (result == -1) {
                animController.requestReward(
                    RedPacketRewardDialog.newInstance(value),
                    parentFragmentManager,
                    StringDecoder.decode(byteArrayOf(), 222)
                ) {
                    showCoverView()
                    openResultPage()
                }
            } else {
                if (autoScratch) {
                    binding.content.scratchButton.performClick()
                }
                openResultPage()
            }
        }
    }

    /**
     * False when the config, its ad config or the flag is missing; true only when isGglEnabled
     * returns true.
     */
    private fun canShowAd(): Boolean {
        return RemoteConfigStore.getConfig()?.adConfig?.isGglEnabled() == true
    }

    /**
     * The layout listener removes itself on its first call, so the overlay is added once, after
     * the button has a real width; with a 300 px button and dip(40) of 80 px, offsetX is 150 − 80
     * = 70, while offsetY is a fixed 10 dp.
     */
    private fun setupScratchButton() = with(binding.content) {
        scratchButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                val btnCenterX = binding.content.scratchButton.width / 2
                val offsetX = btnCenterX - requireActivity().dip(40)
                val offsetY = requireActivity().dip(10)
                scratchState.addAnimationOverlay(
                    host = contentLayout,
                    targetView = scratchButton,
                    offsetX = offsetX,
                    offsetY = offsetY
                )
            }
        })
        // The zoom is bound to this fragment as lifecycle owner.
        playZoomAnimation(
            view = scratchButton,
            lifecycleOwner = this@MirorioFragment
        )
    }


    /**
     * Hands the activity-scoped view model to the base fragment.
     */
    override fun getViewModelProvider(): BaseViewModel = viewModel

}
