/*
 * Shows the lottery dial screen: it binds an activity-scoped LotteryViewModel, spins the dial to
 * the sector of each result the view model posts, and then opens a reward dialog chosen by the
 * result type. Rotation state drives the flow: each finished spin bumps a counter, and when a spin
 * starts after five finished ones a rewarded ad is shown first, with the dialog opened only once
 * the ad closes. Dialog callbacks fly coins to the wallet, animate the gold figure and, in auto
 * mode, press the start button again, so spins can chain without user input. Animators are built
 * in initViews and dropped in onDestroyView.
 */
package com.mc.cpyr.module_lottery.mvvm

import android.animation.Animator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.jakewharton.rxbinding4.view.clicks
import ad.display.AdManager
import ui.base.BindingFragment
import ui.base.BaseViewModel
import app.ads.provider.RemoteConfigStore
import app.game.progress.ProgressSource
import app.game.progress.progressOf
import com.mc.cpyr.running.common.bank.AppConfig
import ad.countdown.dialog.RewardHelper as DialogHelper
import ad.countdown.dialog.RewardDialogFragment as LotteryDoubleDialog
import ad.countdown.dialog.RewardDialogFragment3 as LotteryResultDialog
import ad.countdown.dialog.RewardDialogFragment2 as LotteryRewardDialog
import ad.countdown.dialog.AdPopupFragment as LotteryTimesDialog
import com.mc.cpyr.lib_common.report.LotteryEventReporter
import app.anim.transition.BoundsTransitioner
import app.anim.transition.FlyAnimator
import com.mc.cpyr.lib_common.utils.Model
import app.anim.transition.ModelRouter
import app.anim.transition.SoundPlayer
import app.toast.ToastUtil
import animation.lifecycle.ticker.AnimatorFactory
import animation.lifecycle.ticker.LifecycleAnimation as AnimHelper
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.databinding.LotteryFragmentBinding
import com.mc.cpyr.module_lottery.mvvm.model.LotteryInfo
import com.mc.cpyr.module_lottery.mvvm.view.adapter.PrizeAdapter
import com.mc.cpyr.module_lottery.mvvm.viewmodel.LotteryViewModel
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.ui.util2.ToastUtils
import app.base.log.Logger
import com.network.data.api.model.ResultEntity
import com.shield.text.codec.impl.StringDecoder
import app.util.crypto.StringDecryptor
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

@Route(path = "/lottery/dial")
class LotteryFragment : BindingFragment<LotteryFragmentBinding>() {

    /**
     * Scoped to the host activity, so other fragments of the same activity get this same view
     * model instance; NewInstanceFactory needs a no-argument constructor.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
                .get(LotteryViewModel::class.java)
    }
    private val presenterLazy = lazy { DialogHelper(this) }

    private val viewModel: LotteryViewModel by viewModelLazy
    private val presenter: DialogHelper by presenterLazy

    /**
     * Latest result from the view model, kept so the rotation observer can open the matching
     * dialog after the spin has started.
     */
    private var lotteryResult: ResultEntity<*>? = null

    /**
     * A new channel is requested on every access rather than cached.
     */
    private val logger: Logger.LoggerChannel
        get() = Logger.channel(LotteryFragment::class.java.simpleName)
    private var prizes: List<LotteryInfo.Prize> = ArrayList()
    /**
     * Counts finished spins; it is reset to 0 when a spin starts with the count at 5, and that
     * spin shows a rewarded ad first.
     */
    private var spinCount = 0
    /**
     * Angle where the dial last came to rest, in the 0–359 range, used as the start of the next
     * rotation.
     */
    private var currentAngle = 0f
    private var adapter: PrizeAdapter? = null
    private var rotationAnimator: AnimHelper? = null
    private var valueAnimator: AnimHelper? = null
    /**
     * Holds the end value of the last gold animation, so the next animation starts from the
     * previously shown amount.
     */
    private var translationY = 0f

    private fun initData() {
        LotteryEventReporter.reportLotteryShow()
        binding.setVm(viewModel)
    }

    override fun initViews() {
        // Must run before any binding access that reads the view model, since it attaches the view
        // model to the layout.
        initData()
        viewModel.loadData()
        showAdBanner()
        rotationAnimator = AnimatorFactory().create(this, AnimType.ROTATION) { state ->
            state.observe(this, Observer { anim ->
                if (anim.isDone()) {
                    logger.log(StringDecryptor.decode(byteArrayOf(), 250))
                    spinCount++
                } else if (anim.isRunning()) {
                    logger.log(StringDecryptor.decode(byteArrayOf(), 78))
                    // Checked when a spin starts, so the sixth spin after a reset is the one that
                    // shows the ad, e.g. spins 1–5 finish with the count going 1 to 5, and spin 6
                    // triggers the ad.
                    if (spinCount == 5) {
                        spinCount = 0
                        showRewardAd { status ->
                            when (status) {
                                AdStatus.SHOW_SUCCESS -> ModelRouter.dispatch()
                                // The result dialog waits for the ad to close; if no result was
                                // cached yet, nothing is shown.
                                AdStatus.CLOSE -> {
                                    lotteryResult?.let { result ->
                                        handleLotteryResult(result.getType(), ProgressSource.current().progressOf())
                                    }
                                }
                                AdStatus.ERROR -> {
                                    ToastUtil.show(getString(R.string.ad_load_failed))
                                }
                                else -> {
                                }
                            }
                        }
                    } else {
                        // Without an ad, the dialog opens as soon as the spin starts, using the
                        // current progress as the gold amount.
                        lotteryResult?.let { result ->
                            handleLotteryResult(result.getType(), ProgressSource.current().progressOf())
                        }
                    }
                }
            })
        }
        valueAnimator = AnimatorFactory().create(this, AnimType.VALUE) { state ->
            state.observe(this, Observer { anim ->
                if (anim.isCancelled()) {
                    // A cancelled value animation writes its name, parsed as a float, into the
                    // wallet; an unparseable or null name shows 0.
                    binding.walletView.setUserGold(anim.name?.toFloatOrNull() ?: 0f)
                }
            })
        }
        binding.walletView.setOnClickListener(NavigateClickListener)
        // A full info update rebuilds the prize grid with a new adapter, while the prize-list
        // observer below only refreshes the existing one.
        viewModel.getLotteryInfo().observe(viewLifecycleOwner, Observer { info ->
            binding.content.residueView.setAutoNum(info.getAutoNum())
            binding.content.residueView.setAutoLottery(info.getAutoLottery())
            prizes = info.getPrizes()
            setupPrizeGrid(info.getPrizes())
        })

        viewModel.getAutoNum().observe(viewLifecycleOwner, Observer { num ->
            binding.content.residueView.setAutoNum(num)
        })
        viewModel.getPrizeList().observe(viewLifecycleOwner, Observer { list ->
            prizes = list
            adapter?.notifyDataSetChanged()
        })
        viewModel.getLotteryResult().observe(viewLifecycleOwner, Observer { result ->
            logger.log(StringDecryptor.decode(byteArrayOf(), 79) + result.getType())
            // Cached first, because starting the rotation triggers the observer that reads this
            // field.
            lotteryResult = result
            onPrizeSelected(result.getType(), binding.content.dialView)
        })
        // The switch writes straight into the current info object and persists it; nothing happens
        // to the object if the info has not loaded.
        binding.content.residueView.setSwitchListener(CompoundButton.OnCheckedChangeListener { _, isChecked ->
            viewModel.getLotteryInfo().value?.setAutoLottery(isChecked)
            viewModel.saveLotteryInfo()
        })
        // At most one press per second gets through, which also limits repeated auto-mode clicks.
        binding.content.startButton.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribeBy(onNext = {
                if (!isAdAvailable) {
                    ToastUtils.showShort(getString(R.string.lottery_not_available))
                } else {
                    // The guide is hidden on the first accepted press and stays hidden.
                    binding.content.guideView.run {
                        if (visibility == View.VISIBLE) {
                            visibility = View.GONE
                        }
                    }
                    viewModel.startLottery()
                }
            })
        // Each balance change reloads progress, animates the gold figure and plays the sound.
        AppConfig.balanceLiveData.observe(viewLifecycleOwner, Observer {
            showResultToast()
        })
    }

    override fun createBinding(inflate: LayoutInflater, container: ViewGroup?): LotteryFragmentBinding {
        return LotteryFragmentBinding.inflate(inflate, container, false)
    }

    override fun getViewModelProvider(): BaseViewModel {
        return viewModel
    }

    /**
     * 更新金币显示
     */
    private fun showResultToast() {
        // Animates from the last shown value to the newly loaded progress, then plays the sound
        // without waiting for the animation.
        ProgressSource.current().loadProgress { animateGold(translationY, it) }
        SoundPlayer.play(requireContext())
    }


    /**
     * 显示广告条幅
     */
    private fun showAdBanner() {
        val data = binding.content.adContainer
        // Banner statuses go to AdStatusHandler, which ignores them.
        AdManager.showAdInto(
            StringDecryptor.decode(byteArrayOf(), 200),
            data,
            this,
            onStatusChanged = AdStatusHandler
        )
    }

    private fun showRewardAd(callback: (AdStatus) -> Unit) {
        // Shown in the child fragment manager, so the ad dialog belongs to this fragment.
        AdManager.loadAd(
            StringDecryptor.decode(byteArrayOf(), 13),
            childFragmentManager,
            AdStatusForwarder(callback)
        )
    }

    /**
     * Only types 60, 15 and 25 open a dialog; any other value, including null, does nothing. The
     * count defaults to 5 when called from the rotation observer.
     */
    private fun handleLotteryResult(type: Int?, gold: Float, count: Int = 5) {
        when (type) {
            60 -> showLotteryResultDialog(gold)
            15 -> showLotteryTimesDialog(count, gold)
            25 -> showLotteryRewardDialog(gold)
        }
    }

    private fun showLotteryResultDialog(gold: Float) {
        // The callback runs after the reward flow ends: coins fly to the wallet and the gold
        // figure updates.
        presenter.requestReward(
            LotteryResultDialog.newInstance(gold),
            parentFragmentManager,
            StringDecryptor.decode(byteArrayOf(), 235)
        ) {
            startCoinAnimation()
            showResultToast()
        }
    }

    private fun showLotteryRewardDialog(gold: Float) {
        presenter.requestReward(
            LotteryRewardDialog.newInstance(gold),
            parentFragmentManager,
            StringDecryptor.decode(byteArrayOf(), 114)
        ) {
            startCoinAnimation()
            showResultToast()
        }
    }

    private fun showLotteryTimesDialog(count: Int, gold: Float) {
        // The callback result decides the path: -1 opens the double-reward dialog with its own
        // coin animation; any other value goes straight to the gold update, with an auto-mode
        // restart.
        presenter.requestReward(
            LotteryTimesDialog.newInstance(count),
            parentFragmentManager,
            StringDecoder.decode(byteArrayOf(), 170)
        ) { result ->
            if (result == -1) {
                presenter.requestReward(
                    LotteryDoubleDialog.newInstance(gold),
                    parentFragmentManager,
                    StringDecryptor.decode(byteArrayOf(), 205)
                ) {
                    startCoinAnimation()
                    showResultToast()
                }
            } else {
                // In auto mode, the next spin starts right away instead of waiting for a coin
                // animation.
                if (isAutoLotteryEnabled()) {
                    binding.content.startButton.performClick()
                }
                showResultToast()
            }
        }
    }


    /**
     * 初始化奖品列表
     */
    private fun setupPrizeGrid(list: List<LotteryInfo.Prize>) {
        // Three rows that scroll sideways, since the span count applies across the horizontal
        // axis.
        adapter = PrizeAdapter(list)
        val layoutManager = GridLayoutManager(
            requireContext(),
            3,
            RecyclerView.HORIZONTAL,
            false
        )
        val recyclerView = binding.content.recyclerView
        recyclerView.layoutManager = layoutManager
        binding.content.recyclerView.adapter = adapter

        adapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (view.id == R.id.btn_receive) {
                    // Only the first three positions are reported; later positions still clear
                    // their badge and open the dialog.
                    when (position) {
                        0 -> LotteryEventReporter.reportFirstPrizeClick()
                        1 -> LotteryEventReporter.reportSecondPrizeClick()
                        2 -> LotteryEventReporter.reportThirdPrizeClick()
                    }
                    // The badge is cleared both in the local list and in the view model's info
                    // before saving, so a later reload does not bring it back.
                    prizes[position].setShowBadge(false)
                    adapter.notifyItemChanged(position)
                    // The prize's count sets how many times the dialog offers, and the current
                    // progress is used as the gold amount.
                    showLotteryTimesDialog(prizes[position].getCount(), ProgressSource.current().progressOf())
                    viewModel.getLotteryInfo().value?.getPrizes()?.let { list ->
                        list[position].setShowBadge(false)
                    }
                    viewModel.saveLotteryInfo()
                }
            }
        })
    }

    /**
     * 根据抽奖结果转动转盘
     */
    private fun onPrizeSelected(index: Int, view: View) {
        // Each target is 4 full turns plus the sector angle, e.g. 1755 = 4 × 360 + 315, so the
        // dial ends at 315° and currentAngle is set to that remainder. The next spin starts from
        // there; an unknown index leaves the dial and angle unchanged.
        when (index) {
            15 -> {
                logger.log(StringDecryptor.decode(byteArrayOf(), 171))
                animateRotation(view, currentAngle, 1755f)
                currentAngle = 315f
            }
            25 -> {
                logger.log(StringDecoder.decode(byteArrayOf(), 170))
                animateRotation(view, currentAngle, 1620f)
                currentAngle = 180f
            }
            60 -> {
                logger.log(StringDecoder.decode(byteArrayOf(), 176))
                animateRotation(view, currentAngle, 1710f)
                currentAngle = 270f
            }
        }
    }


    /**
     * 金币数值变化动画
     */
    private fun animateGold(startValue: Float, endValue: Float) {
        // Saved before animating, so a call that arrives while the animation runs still starts
        // from the new end value.
        translationY = endValue
        valueAnimator?.animateView(
            binding.coinView,
            1000L,
            startValue, endValue
        )
    }

    /**
     * 发射金币动画
     */
    private fun startCoinAnimation() {
        val coinView = binding.coinView
        if (coinView.visibility != View.VISIBLE) {
            binding.coinView.visibility = View.VISIBLE
        }
        // Flies 4 coins from the coin view across the coin layout to the wallet icon.
        FlyAnimator.flyMany(
            binding.coinLayout,
            binding.coinView,
            binding.walletView.getIconView(),
            4,
            object : BoundsTransitioner.TransitionListener {
                override fun onAnimationEnd(animator: Animator) {
                    // The coin view is hidden again only when the whole flight ends.
                    binding.coinView.visibility = View.INVISIBLE
                    // Auto mode chains spins: every coin animation ends by pressing start, which
                    // still passes the throttle and ad checks.
                    if (isAutoLotteryEnabled()) {
                        // 自动模式下触发下一次抽奖
                        binding.content.startButton.performClick()
                    }
                }

                override fun onAnimationStart(animator: Animator) {
                }

                override fun update(value: Float) {
                }
            }
        )
    }


    private fun animateRotation(view: View, vararg values: Float) {
        // Runs for 2000 ms through the values given, from the start angle to the target angle.
        rotationAnimator?.animateView(view, 2000L, *values)
    }

    private fun isAutoLotteryEnabled(): Boolean {
        return viewModel.getLotteryInfo().value?.getAutoLottery()!!
    }

    override fun onResume() {
        super.onResume()
        // Marks lottery as the active model each time the screen resumes, which
        // ModelRouter.dispatch relies on after a rewarded ad.
        ModelRouter.model = Model.LOTTERY
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The animators are tied to the view, so they are dropped here and rebuilt by the next
        // initViews; the sound player is released with them.
        valueAnimator = null
        rotationAnimator = null
        SoundPlayer.release()
    }

    /**
     * True only when a remote config with an ad config exists and it enables the lottery; a
     * missing config counts as unavailable.
     */
    private val isAdAvailable: Boolean
        get() = RemoteConfigStore.getConfig()?.adConfig?.isLotteryEnabled() == true

    companion object
}
