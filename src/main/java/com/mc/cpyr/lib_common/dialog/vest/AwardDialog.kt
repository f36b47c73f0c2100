/*
 * Shows a reward dialog, reached by route path, whose award type from its arguments picks between
 * a doubling flow (type 1) and a close-only flow (type 2). On creation it reads the scale and the
 * type, sends a show notice, caches the multiplier, adds an animation overlay over the double
 * button after the first layout, wires the close and double buttons, fills the labels and shows an
 * ad in its container. In type 1, a successful ad load adds scale times multiplier to the reward
 * and switches the dialog to type 2. The next tap on the double button then sends the source's
 * confirm notice and dismisses the dialog.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.utils.Source
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import ad.countdown.dialog.BaseBindingDialog
import ad.display.AdManager
import app.anim.transition.LottieOverlay
import app.anim.transition.ModelRouter
import app.anim.transition.SpanStyler
import app.anim.transition.StringPrefixer
import app.anim.transition.ViewReporter
import app.animation.prefs.Dispatcher2
import app.cache.debug.EventDispatcher
import app.common.module.lib.data.reward.RewardManager
import app.text.codec.string.decode.StringDecoder
import app.util.crypto.StringDecryptor
import app.common.module.lib.databinding.FilterParcel
import app.common.module.lib.FeatureSwitch
import app.config.stat.event.key.names.EventKeys
import util.screen.dimen.DensityUtils

@Route(path = "/libcommon/cornucopia/fm/award")
class AwardDialog : BaseBindingDialog<FilterParcel>() {
    private val viewModel: LottieOverlay by lazy {
        LottieOverlay()
    }
    /**
     * Stays 1 until onActivityCreated reads it from RewardManager. The amount views and the ad
     * callback read it after that.
     */
    private var multiplier = 1
    /**
     * Base reward from the arguments. It stays 0 when the argument is absent, because the current
     * value is passed as the default.
     */
    private var scale: Float = 0f
    /**
     * Type 1 shows the scale text and offers the ad. Type 2 turns the double button into a close
     * action. The ad success callback moves the value from 1 to 2.
     */
    private var awardType: Int = 1

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FilterParcel =
        FilterParcel.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            scale = it.getFloat(StringDecoder.decode(byteArrayOf(), 225), scale)
            awardType = it.getInt(StringDecryptor.decrypt2(byteArrayOf(), 56), 1)
        }
        // Type 1 sends one fixed notice. Any other type sends a notice chosen by source through
        // SourceRouter.
        if (1 == awardType) {
            Dispatcher2.sendThirtyFourthNotice()
        } else ModelRouter.runWith(SourceRouter.instance)
        val config = RewardManager
        multiplier = config.getInstance().getMultiplier()
        binding.contentLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                l: Int,
                t: Int,
                r: Int,
                b: Int,
                oldL: Int,
                oldT: Int,
                oldR: Int,
                oldB: Int
            ) {
                // Removing the listener on the first call adds the overlay once, at a point where
                // doubleButton has a measured width. For example, a 300px wide button at density 3
                // gives offsetX 150 - 120 = 30px.
                view.removeOnLayoutChangeListener(this)
                viewModel.addAnimationOverlay(
                    host = binding.contentLayout,
                    targetView = binding.doubleButton,
                    offsetX = (binding.doubleButton.width / 2 - DensityUtils.dp2px(
                        requireActivity(),
                        40
                    )),
                    offsetY = DensityUtils.dp2px(requireActivity(), 10)
                )
            }

        })

        // Type 1 sends one fixed close notice. Other types send a notice that depends on the
        // source. Both paths then set result code -3 and dismiss.
        binding.closeView.setOnClickListener {
            ModelRouter.runWith { source ->
                if (1 == awardType) Dispatcher2.sendThirtiethNotice()
                else when (source) {
                    Source.ENTRANCE -> EventDispatcher.instance.dispatch(EventKeys.doubledCloseEvent())
                    Source.GOLDEN_EGG -> Dispatcher2.sendSecondNotice()
                    Source.SHEJIAO -> Dispatcher2.sendThirtySeventhNotice()
                    Source.PANGOLIN -> Dispatcher2.sendFiftyThirdNotice()
                    else -> {}
                }
            }
            setResultCode(-3)
            dismissAllowingStateLoss()
        }


        // Type 2 opens with the close label and no drawables. Type 1 shows the prefixed label.
        updateActionButton(2 == awardType, config.getInstance().formatAmount(scale * 2))
        // With false, the shown amount is scale times multiplier in type 1 and plain scale in type
        // 2. For example, scale 0.5 and multiplier 2 show the formatted 1.0 in type 1 and 0.5 in
        // type 2.
        updateAmountViews(false)
        setRewardLabel(config.getInstance().getBalance())

        binding.doubleButton.setOnClickListener {
            // In type 2 no ad is loaded. The tap only sends the confirm notice and closes with -3.
            if (2 == awardType) {
                ModelRouter.runWith(AwardSourceActionHandler.instance)
                setResultCode(-3)
                dismissAllowingStateLoss()
                return@setOnClickListener
            }
            Dispatcher2.sendWatchAdNotice()
            AdManager.loadAd(
                StringDecoder.decode(byteArrayOf(), 146),
                childFragmentManager
            ) { status: AdStatus ->
                when (status) {
                    AdStatus.LOAD_SUCCESS -> {
                        // Setting type 2 sends the next tap down the confirm-and-dismiss branch
                        // above.
                        awardType = 2
                        updateActionButton(true, "")
                        // For example, scale 0.5 and multiplier 3 add 1.5 to the reward manager.
                        val preScore = scale * multiplier
                        updateAmountViews(true)
                        val config = RewardManager
                        // The label shows the balance read before addAmount runs on the next line.
                        setRewardLabel(config.getInstance().getBalance())
                        config.getInstance().addAmount(preScore)
                    }

                    // The type stays 1 here, so tapping again retries the ad load.
                    AdStatus.ERROR -> {
                        ViewReporter.report(
                            getString(FeatureSwitch.adFailedTip),
                            binding.doubleButton
                        )
                    }

                    else -> {}
                }
            }
        }


        // Status updates for this ad go to the shared AdStatusHandler, not to the double-button
        // callback.
        AdManager.showAdInto(
            StringDecryptor.decrypt2(byteArrayOf(), 234),
            binding.adContainer,
            fragment = this,
            onStatusChanged = AdStatusHandler.instance,
        )

    }

    /**
     * The close variant also clears the compound drawables. The other branch leaves the existing
     * drawables in place.
     */
    private fun updateActionButton(isClose: Boolean, subTitle: String) {
        if (isClose) {
            binding.actionText.text = StringDecryptor.decrypt2(byteArrayOf(), 141)
            binding.actionText.setCompoundDrawables(null, null, null, null)
        } else {
            binding.actionText.text = StringPrefixer.withPrefix(StringDecoder.decode(byteArrayOf(), 187))
        }
    }

    private fun updateAmountViews(needByMultiplier: Boolean) {
        val preScore =
            if (1 == awardType) RewardManager.getInstance().formatAmount(multiplier * scale) else RewardManager.getInstance()
                .formatAmount(scale)
        // Multiplies only when asked. Otherwise it reuses preScore, which in type 1 is already
        // multiplied.
        val afterScore =
            if (needByMultiplier) RewardManager.getInstance().formatAmount(scale * multiplier) else preScore

        binding.scaleText.visibility = if (1 == awardType) View.VISIBLE else View.GONE
        binding.scaleText.text = StringDecoder.decode(byteArrayOf(), 99) + scale + ""
        val rewardPost =
            "${if (1 == awardType) StringDecoder.decode(byteArrayOf(), 22) else StringDecryptor.decrypt2(byteArrayOf(), 189)}$afterScore\u5143"
        // Styles only the afterScore part of the text, with size 39 and the parsed color.
        binding.amountText.text = SpanStyler.styleWord(
            rewardPost,
            afterScore,
            39,
            Color.parseColor(StringDecryptor.decrypt2(byteArrayOf(), 67)),
            false
        )
    }

    private fun setRewardLabel(label: String) {
        binding.rewardLabelText.text = StringDecryptor.decrypt2(byteArrayOf(), 131) + label + ""
    }


    override fun onDestroyView() {
        // Stops the close view's timer before the binding's view is torn down.
        binding.closeView.cancelTimer()
        super.onDestroyView()
    }
}
