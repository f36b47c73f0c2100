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
import ui.base.BaseFragment
import ui.base.BaseViewModel
import com.mc.cpyr.lib_common.config.AdConfig
import com.mc.cpyr.lib_common.data.user.UserManager
import com.mc.cpyr.lib_common.dialog.DialogHelper
import com.mc.cpyr.lib_common.dialog.LotteryDoubleDialog
import com.mc.cpyr.lib_common.dialog.LotteryResultDialog
import com.mc.cpyr.lib_common.dialog.LotteryRewardDialog
import com.mc.cpyr.lib_common.dialog.LotteryTimesDialog
import com.mc.cpyr.lib_common.report.LotteryEventReporter
import com.mc.cpyr.lib_common.utils.CoinAnimUtil
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.ModelTracker
import app.anim.transition.SoundPlayer
import com.mc.cpyr.lib_common.utils.ToastUtil
import com.mc.cpyr.lib_common.utils.anim.AnimBuilder
import com.mc.cpyr.lib_common.utils.anim.AnimHelper
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.databinding.LotteryFragmentBinding
import com.mc.cpyr.module_lottery.mvvm.model.LotteryInfo
import com.mc.cpyr.module_lottery.mvvm.view.adapter.PrizeAdapter
import com.mc.cpyr.module_lottery.mvvm.viewmodel.LotteryViewModel
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.base.lib.core.utils.ToastUtils
import com.vellafen.base.lib.log.printer.Logger
import com.network.data.api.model.ResultEntity
import com.shield.text.codec.impl.StringDecoder
import app.util.crypto.StringDecryptor
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

@Route(path = "/lottery/dial")
class LotteryFragment : BaseFragment<LotteryFragmentBinding>() {

    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
                .get(LotteryViewModel::class.java)
    }
    private val presenterLazy = lazy { DialogHelper(this) }

    private val viewModel: LotteryViewModel by viewModelLazy
    private val presenter: DialogHelper by presenterLazy

    private var lotteryResult: ResultEntity<*>? = null

    private val logger: Logger.Printer
        get() = Logger.tag(LotteryFragment::class.java.simpleName)
    private var prizes: List<LotteryInfo.Prize> = ArrayList()
    private var spinCount = 0
    private var currentAngle = 0f
    private var adapter: PrizeAdapter? = null
    private var rotationAnimator: AnimHelper? = null
    private var valueAnimator: AnimHelper? = null
    private var translationY = 0f

    override fun initData() {
        LotteryEventReporter.reportLotteryShow()
        getBinding().setVm(viewModel)
    }

    override fun initView() {
        super.initView()
        viewModel.loadData()
        showAdBanner()
        rotationAnimator = AnimBuilder().create(this, AnimType.ROTATION) { state ->
            state.observe(this, Observer { anim ->
                if (anim.isStart()) {
                    logger.i(StringDecryptor.decode(byteArrayOf(), 250))
                    spinCount++
                } else if (anim.isEnd()) {
                    logger.i(StringDecryptor.decode(byteArrayOf(), 78))
                    if (spinCount == 5) {
                        spinCount = 0
                        showRewardAd { status ->
                            when (status) {
                                AdStatus.SHOW_SUCCESS -> ModelTracker.onAdShown()
                                AdStatus.CLOSE -> {
                                    lotteryResult?.let { result ->
                                        handleLotteryResult(result.getType(), UserManager.getInstance().getGold())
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
                        lotteryResult?.let { result ->
                            handleLotteryResult(result.getType(), UserManager.getInstance().getGold())
                        }
                    }
                }
            })
        }
        valueAnimator = AnimBuilder().create(this, AnimType.VALUE) { state ->
            state.observe(this, Observer { anim ->
                if (anim.isUpdate()) {
                    getBinding().walletView.setUserGold(anim.getValue()?.toFloatOrNull() ?: 0f)
                }
            })
        }
        getBinding().walletView.setOnClickListener(NavigateClickListener)
        viewModel.getLotteryInfo().observe(this, Observer { info ->
            getBinding().content.residueView.setAutoNum(info.getAutoNum())
            getBinding().content.residueView.setAutoLottery(info.getAutoLottery())
            prizes = info.getPrizes()
            setupPrizeGrid(info.getPrizes())
        })

        viewModel.getAutoNum().observe(this, Observer { num ->
            getBinding().content.residueView.setAutoNum(num)
        })
        viewModel.getPrizeList().observe(this, Observer { list ->
            prizes = list
            adapter?.notifyDataSetChanged()
        })
        viewModel.getLotteryResult().observe(this, Observer { result ->
            logger.i(StringDecryptor.decode(byteArrayOf(), 79) + result.getType())
            lotteryResult = result
            onPrizeSelected(result.getType(), getBinding().content.dialView)
        })
        getBinding().content.residueView.setSwitchListener(CompoundButton.OnCheckedChangeListener { _, isChecked ->
            viewModel.getLotteryInfo().value?.setAutoLottery(isChecked)
            viewModel.saveLotteryInfo()
        })
        getBinding().content.startButton.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribeBy(onNext = {
                if (!isAdAvailable) {
                    ToastUtils.show(requireContext(), getString(R.string.lottery_not_available))
                } else {
                    getBinding().content.guideView.run {
                        if (visibility == View.VISIBLE) {
                            visibility = View.GONE
                        }
                    }
                    viewModel.startLottery()
                }
            })
        UserManager.getInstance().getGoldData().observe(this, Observer {
            showResultToast()
        })
    }

    override fun createBinding(inflate: LayoutInflater, container: ViewGroup?): LotteryFragmentBinding {
        return LotteryFragmentBinding.inflate(inflate, container, false)
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * 更新金币显示
     */
    private fun showResultToast() {
        animateGold(translationY, UserManager.getInstance().getTotalGold())
        SoundPlayer.play(requireContext())
    }


    /**
     * 显示广告条幅
     */
    private fun showAdBanner() {
        val data = getBinding().content.adContainer
        AdManager.showBanner(
            StringDecryptor.decode(byteArrayOf(), 200),
            data,
            this,
            callback = AdStatusHandler
        )
    }

    private fun showRewardAd(callback: (AdStatus) -> Unit) {
        AdManager.showRewardVideo(
            StringDecryptor.decode(byteArrayOf(), 13),
            childFragmentManager,
            AdStatusForwarder(callback)
        )
    }

    private fun handleLotteryResult(type: Int?, gold: Float, count: Int = 5) {
        when (type) {
            60 -> showLotteryResultDialog(gold)
            15 -> showLotteryTimesDialog(count, gold)
            25 -> showLotteryRewardDialog(gold)
        }
    }

    private fun showLotteryResultDialog(gold: Float) {
        presenter.showDialog(
            LotteryResultDialog.newInstance(gold),
            parentFragmentManager,
            StringDecryptor.decode(byteArrayOf(), 235)
        ) {
            startCoinAnimation()
            showResultToast()
        }
    }

    private fun showLotteryRewardDialog(gold: Float) {
        presenter.showDialog(
            LotteryRewardDialog.newInstance(gold),
            parentFragmentManager,
            StringDecryptor.decode(byteArrayOf(), 114)
        ) {
            startCoinAnimation()
            showResultToast()
        }
    }

    private fun showLotteryTimesDialog(count: Int, gold: Float) {
        presenter.showDialog(
            LotteryTimesDialog.newInstance(count),
            parentFragmentManager,
            StringDecoder.decode(byteArrayOf(), 170)
        ) { result ->
            if (result == -1) {
                presenter.showDialog(
                    LotteryDoubleDialog.newInstance(gold),
                    parentFragmentManager,
                    StringDecryptor.decode(byteArrayOf(), 205)
                ) {
                    startCoinAnimation()
                    showResultToast()
                }
            } else {
                if (isAutoLotteryEnabled()) {
                    getBinding().content.startButton.performClick()
                }
                showResultToast()
            }
        }
    }


    /**
     * 初始化奖品列表
     */
    private fun setupPrizeGrid(list: List<LotteryInfo.Prize>) {
        adapter = PrizeAdapter(list)
        val layoutManager = GridLayoutManager(
            requireContext(),
            3,
            RecyclerView.HORIZONTAL,
            false
        )
        val recyclerView = getBinding().content.recyclerView
        recyclerView.layoutManager = layoutManager
        getBinding().content.recyclerView.adapter = adapter

        adapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (view.id == R.id.btn_receive) {
                    when (position) {
                        0 -> LotteryEventReporter.reportFirstPrizeClick()
                        1 -> LotteryEventReporter.reportSecondPrizeClick()
                        2 -> LotteryEventReporter.reportThirdPrizeClick()
                    }
                    prizes[position].setShowBadge(false)
                    adapter.notifyItemChanged(position)
                    showLotteryTimesDialog(prizes[position].getCount(), UserManager.getInstance().getGold())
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
        when (index) {
            15 -> {
                logger.i(StringDecryptor.decode(byteArrayOf(), 171))
                animateRotation(view, currentAngle, 1755f)
                currentAngle = 315f
            }
            25 -> {
                logger.i(StringDecoder.decode(byteArrayOf(), 170))
                animateRotation(view, currentAngle, 1620f)
                currentAngle = 180f
            }
            60 -> {
                logger.i(StringDecoder.decode(byteArrayOf(), 176))
                animateRotation(view, currentAngle, 1710f)
                currentAngle = 270f
            }
        }
    }


    /**
     * 金币数值变化动画
     */
    private fun animateGold(startValue: Float, endValue: Float) {
        translationY = endValue
        valueAnimator?.start(
            getBinding().coinView,
            1000L,
            startValue, endValue
        )
    }

    /**
     * 发射金币动画
     */
    private fun startCoinAnimation() {
        val coinView = getBinding().coinView
        if (coinView.visibility != View.VISIBLE) {
            getBinding().coinView.visibility = View.VISIBLE
        }
        CoinAnimUtil.startCoinAnim(
            getBinding().coinLayout,
            getBinding().coinView,
            getBinding().walletView.getGoldIconView(),
            4,
            object : CoinAnimUtil.AnimListener {
                override fun onEnd(animator: Animator) {
                    getBinding().coinView.visibility = View.INVISIBLE
                    if (isAutoLotteryEnabled()) {
                        // 自动模式下触发下一次抽奖
                        getBinding().content.startButton.performClick()
                    }
                }

                override fun onStart(animator: Animator) {
                }

                override fun update(value: Float) {
                }
            }
        )
    }


    private fun animateRotation(view: View, vararg values: Float) {
        rotationAnimator?.start(view, 2000L, *values)
    }

    private fun isAutoLotteryEnabled(): Boolean {
        return viewModel.getLotteryInfo().value?.getAutoLottery()!!
    }

    override fun onResume() {
        super.onResume()
        ModelTracker.setCurrentModel(Model.LOTTERY)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        valueAnimator = null
        rotationAnimator = null
        SoundPlayer.release()
    }

    private val isAdAvailable: Boolean
        get() = AdConfig.isAvailable()

    companion object
}
