/*
 * Shows a reward dialog that credits the session's gold once, displays the amount and multiplier,
 * and reveals a close button only after a short countdown. onActivityCreated wires everything: it
 * reads the amount from the arguments, starts an RxJava countdown, sets up the claim button with a
 * one-time overlay animation, and embeds an ad in the container. Tapping claim disables the button
 * and loads an ad. Its status callbacks go to onAdStatusChanged, which closes with result -2,
 * reports a failure or refreshes the gold view. The countdown subscription lives in a
 * CompositeDisposable that onDestroyView clears.
 */
package ad.countdown.dialog

import ad.countdown.R
import ad.countdown.dialog.RewardDialogBinding
import ad.display.AdManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import app.anim.transition.LottieOverlay
import app.anim.transition.ModelRouter
import app.anim.transition.StringPrefixer
import app.anim.transition.ViewReporter
import app.animation.prefs.Dispatcher2
import app.common.ui.FragmentViewModel
import app.common.ui.WindowSize
import app.game.progress.RewardConfig
import app.ui.layout.DensityUtils
import app.ui.util2.DisplayUtils
import app.ui.util2.ViewAnimUtils
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.mc.cpyr.lib_common.utils.Model
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 奖励弹窗
 * 展示奖励金额与倍数，倒计时结束后才显示关闭按钮
 */
internal class RewardDialogFragment3 : BaseBindingDialog<RewardDialogBinding>() {

    /**
     * Used to post the dismissal and gold updates that ad status callbacks trigger.
     */
    private val uiHandler = FragmentViewModel(this)

    /**
     * Created lazily on first use, which happens inside the claim button's first layout pass.
     */
    private val viewModel: LottieOverlay by lazy { LottieOverlay() }


    // 奖励金额参数
    private var rewardAmount: Float = 0f
    /**
     * Stays 1 until onActivityCreated reads it from RewardConfig.session.
     */
    private var multiplier: Int = 1

    // RxJava 倒计时订阅管理
    private var disposable: CompositeDisposable? = null


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RewardDialogBinding {
        return RewardDialogBinding.inflate(inflater, container, false)
    }

    /** 处理广告状态变化事件 */
    private fun onAdStatusChanged(status: AdStatus) {
        // Any other status is ignored.
        when (status) {
            // Uses the same result code and dismissal as the close button.
            AdStatus.CLOSE -> {
                uiHandler.post {
                    setResultCode(-2)
                    dismissAllowingStateLoss()
                }
            }

            AdStatus.ERROR -> {
                val text = getString(R.string.ad_failed)
                ViewReporter.report(text, binding.actionButton)
            }

            // Shows the unmultiplied amount, the same value shown on first display.
            AdStatus.REWARD -> {
                uiHandler.post {
                    showGoldNum(rewardAmount)
                }
            }

            AdStatus.LOAD_SUCCESS -> {
                // dispatch runs before model is read, so the branch below sees whatever state
                // dispatch leaves.
                ModelRouter.dispatch()
                when (ModelRouter.model) {
                    Model.GOOGLE -> Dispatcher2.sendThirtySecondNotice()
                    Model.VIRT -> {}
                    else -> {}
                }
            }

            else -> {}
        }
    }

    private fun onModelChanged(model: Model) {
        when (model) {
            Model.GOOGLE -> Dispatcher2.sendFortyThirdNotice()
            Model.VIRT ->   Dispatcher2.sendTwelfthNotice()
            else -> {}
        }
    }

    private fun showGoldNum(rewardAmount: Float) {
        binding.goldView.setGoldNum(rewardAmount)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        ViewTreeLifecycleOwner.set(binding.goldView, this)
        // 从参数中读取奖励金额
        rewardAmount = arguments?.getFloat(StringDecryptor.decrypt(byteArrayOf(), 193), 0f) ?: 0f


        // 启动 4 秒倒计时（倒计时结束后允许关闭弹窗）
        startCountdown(4)

        onModelChanged(ModelRouter.model)


        // 关闭按钮默认隐藏，倒计时结束后显示
        binding.closeView.visibility = View.GONE
        // dismissAllowingStateLoss does not throw if the host state has already been saved.
        binding.closeView.setOnClickListener {
            setResultCode(-2)
            dismissAllowingStateLoss()
        }

        // 奖励倍数
        multiplier = RewardConfig.session.multiplier
        binding.multiplierText.text = "${multiplier}"
        // The gold is credited only on first creation, so a recreated dialog with a non-null
        // savedInstanceState does not credit it again. For example, an amount of 1.5 with a
        // multiplier of 2 adds 3.0, while the text and the gold view show 1.5.
        if (savedInstanceState == null) RewardConfig.session.addGold(rewardAmount * multiplier)
        // 设置奖励金额
        binding.rewardText.text = "${StringDecryptor.decrypt(byteArrayOf(), 147)}${DisplayUtils.formatFloat(rewardAmount, 2)}"
        if (savedInstanceState == null) showGoldNum(rewardAmount)
        // 首次布局完成后，以领取按钮为目标添加动画覆盖层
        binding.actionButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // The listener removes itself first, so the overlay is added only once, on the
                // first layout, when the button width is known.
                v.removeOnLayoutChangeListener(this)

                // The overlay starts 40dp left of the button centre and 10dp down. For example, a
                // 200px button at density 2 gives 100 - 80 = 20px.
                val startX = binding.actionButton.width / 2 - DensityUtils.dpToPx(requireActivity(), 40f)
                val startY = DensityUtils.dpToPx(requireActivity(), 10f)
                viewModel.addAnimationOverlay(
                    binding.rootLayout, binding.actionButton,
                    startX,
                    startY
                )
            }
        })
        // 领取按钮文案
        binding.actionButton.text = StringPrefixer.withPrefix(
            getString(R.string.reward_button_text)
        )

        ViewAnimUtils.playZoomAnimation(binding.actionButton, viewLifecycleOwner)

        // 领取按钮点击 — 加载并展示广告
        binding.actionButton.setOnClickListener {
            // Disabled on tap so repeated taps cannot start more ad loads.
            binding.actionButton.isEnabled = false


            // 根据当前模式分发不同事件
            when (ModelRouter.model) {
                Model.GOOGLE -> Dispatcher2.sendClaimClickNotice()
                Model.VIRT -> Dispatcher2.sendSecondaryClaimClickNotice()
                else -> {}
            }

            // 加载并展示广告
            AdManager.loadAd(StringDecoder.decode(byteArrayOf(), 212), childFragmentManager) { status ->
                onAdStatusChanged(status)
            }
        }

        // 在广告容器中展示广告
        AdManager.showAdInto(StringDecoder.decode(byteArrayOf(), 129), binding.adContainer, this) { status ->
            when (status) {
                AdStatus.SHOW_SUCCESS -> {
                    when (ModelRouter.model) {
                        Model.GOOGLE -> Dispatcher2.sendFiftyFirstNotice()
                        Model.VIRT -> Dispatcher2.sendThirtyEighthNotice()
                        else -> {}
                    }
                }

                else -> {}
            }
        }
    }

    // ====== 生命周期 ======

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing stops the interval so its callbacks no longer touch the destroyed binding.
        // Setting the field to null lets startCountdown build a fresh container.
        disposable?.clear()
        disposable = null
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then. The window is sized full
        // screen and pinned to the top.
        dialog?.window?.setLayout(WindowSize.FULL.width, WindowSize.FULL.height)
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

    /**
     * RxJava 倒计时，结束后显示关闭按钮
     * @param countdown 倒计时秒数
     */
    private fun startCountdown(countdown: Long) {
        // A countdown of zero returns without scheduling anything.
        if (countdown == 0L) return
        if (disposable == null) disposable = CompositeDisposable()

        // With a countdown of 4, interval emits 0 to 3 one second apart, take stops it after four
        // values, and the text reads 3, 2, 1, 0. At time 3 the text is cleared and the close
        // button is shown, about three seconds after the start. Values are posted to the main
        // thread, so the first one runs after onActivityCreated has hidden the close button.
        disposable?.add(
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countdown)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { time ->
                    binding.countdownText.text = (countdown - time - 1).toString()
                    // 倒计时结束，显示关闭按钮
                    if (time == countdown - 1) {
                        binding.countdownText.isEnabled = true
                        binding.countdownText.text = ""
                        binding.closeView.visibility = View.VISIBLE
                    }
                }
        )
    }

    companion object {

        // 类加载时解码的字符串，结果未被使用
        init {
            StringDecoder.decode(byteArrayOf(), 228)
            StringDecoder.decode(byteArrayOf(), 236)
        }

        /**
         * 创建新的 RewardDialogFragment3 实例
         *
         * @param rewardAmount 奖励数值
         * @return RewardDialogFragment3 实例
         */
        fun newInstance(rewardAmount: Float): RewardDialogFragment3 {
            // Storing the amount in the arguments keeps it across fragment recreation.
            val args = Bundle()
            args.putFloat(StringDecryptor.decrypt(byteArrayOf(), 61), rewardAmount)
            val fragment = RewardDialogFragment3()
            fragment.arguments = args
            return fragment
        }
    }
}
