/*
 * Shows five step-reward slots and lets the user claim them. onActivityCreated loads the reward
 * list from the activity-scoped view model into rewardItems, then renders each entry into one of
 * step0–step4 according to its status. Clicking a claimable slot updates the balance and marks
 * that slot done in rewardItems. It then re-renders the slot and opens a gold dialog, whose
 * emitted values open an ad dialog. SettingsStore.stepAnimStage moves from 1 to 2 to 3 as slot 0
 * becomes claimable and then claimed, and this drives the two Lottie animations.
 */
package com.mc.cpyr.running.step_reward.view

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.ui.dialog.LoadingDialogFragment
import app.dispatch.actions.ActionDispatcher
import app.dispatch.actions.SettingsStore
import core.app.running.module.data.step.reward.RewardItem
import core.app.running.module.stepreward.R
import core.app.running.module.stepreward.databinding.StepRewardBinding
import app.ad.dialog.AdDialogFragment
import core.app.running.module.stepreward.dialog.gold.GoldRewardDialog
import reward.step.ui.StepRewardList
import ad.display.AdManager
import app.ui.util2.ToastUtils
import app.base.ui.BaseBindingFragment
import app.base.log.Logger
import core.security.strings.codec.decode.StringDecoder
import app.util.crypto.StringDecryptor
import app.ui.util.ViewClicks
import io.reactivex.rxjava3.kotlin.subscribeBy

@Route(path = "/step/reward/main")
class StepRewardFragment : BaseBindingFragment<StepRewardBinding>() {

    /**
     * Scoped to the activity, so fragments in the same activity share one instance; lazy defers
     * requireActivity until first use.
     */
    private val viewModelLazy: Lazy<StepRewardList> = lazy {
        ViewModelProvider(requireActivity())[StepRewardList::class.java]
    }

    // 当前奖励项列表的本地副本
    private val rewardItems: MutableList<RewardItem> = mutableListOf()

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): StepRewardBinding {
        return StepRewardBinding.inflate(inflater, group, false)
    }

    /**
     * 在step0——step4上按奖励状态展示背景、label与点击行为。
     */
    fun bindRewardItem(group: ViewGroup, item: RewardItem, index: Int) {
        // Expects the slot's first child to be a TextView; any other view type makes this cast
        // throw.
        val label = group.getChildAt(0) as TextView

        // A status matching none of the three branches leaves the slot's label, background and
        // click handler as they were.
        when (item.status) {
            RewardItem.done() -> {
                // 已领取：隐藏label，展示礼物背景
                when (index) {
                    0 -> {
                        // Runs only at stage 2, after slot 0 was claimable: swaps the done
                        // animation for a looping ready one, then moves to stage 3 so later
                        // renders skip it.
                        if (SettingsStore.getInstance().stepAnimStage == 2) {
                            binding.lottieDone.visibility = View.GONE
                            binding.lottieReady.visibility = View.VISIBLE
                            binding.lottieReady.repeatCount = ValueAnimator.INFINITE
                            binding.lottieReady.playAnimation()
                            SettingsStore.getInstance().stepAnimStage = 3
                        }
                    }
                }

                with(label) {
                    visibility = View.INVISIBLE
                }
                group.background = resources.getDrawable(
                    R.drawable.ic_gift, null
                )
                // Claimed slots respond to clicks only through the throttling helper, which calls
                // ViewTracker to show a toast.
                val clickListener: (View) -> Unit = ViewTracker
                ViewClicks.throttleClick(group, clickListener)
            }
            RewardItem.claimable() -> {
                // 可领取：展示label，点击领取奖励
                when (index) {
                    0 -> {
                        // At stage 1, a claimable slot 0 starts the looping done animation and
                        // moves to stage 2, so the next render as done swaps animations.
                        if (SettingsStore.getInstance().stepAnimStage == 1) {
                            binding.lottieDone.visibility = View.VISIBLE
                            binding.lottieDone.repeatCount = ValueAnimator.INFINITE
                            binding.lottieDone.playAnimation()
                            SettingsStore.getInstance().stepAnimStage = 2
                        }
                    }
                }
                with(label) {
                    visibility = View.VISIBLE
                    text = item.label
                }
                group.background = resources.getDrawable(
                    R.drawable.bg_tag_on, null
                )
                // The captured index is the same one loadReward uses to update rewardItems and
                // re-render this slot.
                group.setOnClickListener { loadReward(index) }
            }
            RewardItem.pending() -> {
                // 不可领取：展示label，点击弹出提示
                with(label) {
                    visibility = View.VISIBLE
                    text = item.label
                }
                group.background = resources.getDrawable(
                    R.drawable.bg_tag_off, null
                )
                group.setOnClickListener(NoOpClickListener)
            }
        }
    }

    // 在广告容器中加载广告。
    fun loadAd() {
        // Ad status changes go to AdStatusHandler, which reacts only to a successful show.
        AdManager.showAdInto(
            StringDecryptor.decrypt(byteArrayOf(), 170),
            binding.adContainer, requireActivity(),
            onStatusChanged = AdStatusHandler,
        )
    }

    // 初始化界面：步数文本、进度条、按钮点击与广告加载。
    fun setupViews() {
        with(binding.stepCountText) {
            // Appending the empty string makes the whole expression a string; the count follows
            // the decoded prefix.
            text = StringDecoder.decode(byteArrayOf(), 205) + getViewModel().getStepCount() + ""
        }

        if (getViewModel().getStepCount() != 0) {
            // Percent of a 10000-step goal, truncated: 4500 steps gives 45, and 3333 gives 33.
            getViewModel().getStepCount()?.let { ((it / 10000.0f) * 100).toInt() }?.let {
                binding.progressBar.setProgress(it)
            }
        } else {
            binding.progressBar.setProgress(0)
        }

        binding.closeButton.setOnClickListener { requireActivity().finish() }
        binding.button.setOnClickListener { LoadingDialogFragment().show(
            parentFragmentManager, StringDecryptor.decrypt(byteArrayOf(), 94)
        ) }
        loadAd()
    }

    /**
     * 领取指定档位的步数奖励。
     */
    private fun loadReward(index: Int) {
        // A null LiveData skips the observer below, so the slot stays claimable and no dialog
        // opens.
        val liveData = AppConfig.updateBalance(
            requireContext(), GoldType.STEP_REWARD,
            getViewModel().getStepRewardGold().toString(),
            StringDecoder.decode(byteArrayOf(), 87), System.currentTimeMillis().toString(),
        )
        // Tied to the view lifecycle, so it stops after the view is destroyed; each emission
        // repeats the steps below.
        liveData?.observe(viewLifecycleOwner) { result ->
            getViewModel().setStepCount(result?.amount ?: 0)

            // apply changes the same object in place, then renderItem rebinds the slot as done,
            // including the slot-0 animation swap at stage 2.
            rewardItems[index] = rewardItems[index].apply {
                status = RewardItem.done()
            }
            renderItem(IndexedValue(index, rewardItems[index]))

            // A null result still opens the dialog, with an empty label and amount 0.
            val rewardDialog = GoldRewardDialog(result?.label.orEmpty(), result?.amount ?: 0)
            // Each value the gold dialog emits opens a new ad dialog in the child fragment
            // manager.
            rewardDialog.showForResult(parentFragmentManager, GoldRewardDialog.dialogTag)
                .subscribeBy(onNext = { value ->
                    AdDialogFragment.newInstance(value).showForResult(
                        childFragmentManager, StringDecryptor.decrypt(byteArrayOf(), 177)
                    )
                })
        }
    }

    fun getViewModel(): StepRewardList {
        return viewModelLazy.value
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger.log(StringDecryptor.decrypt(byteArrayOf(), 63))
        ActionDispatcher.onPageCreated()

        // Fills rewardItems and binds the slot click handlers before setupViews sets the step
        // text, progress, buttons and ad.
        refreshRewards()

        setupViews()
    }

    // 从ViewModel重新读取奖励项并逐项渲染。
    fun refreshRewards() {
        // Clearing first keeps indices starting at 0 and avoids duplicate entries across repeated
        // refreshes.
        rewardItems.clear()
        rewardItems.addAll(getViewModel().buildRewardList())
        rewardItems.withIndex().forEach { renderItem(it) }
    }

    // 根据索引在对应的步数项上渲染奖励状态（step0——step4）。
    fun renderItem(item: IndexedValue<RewardItem>) {
        // Maps indices 0–4 to their slot views; any other index is drawn on step0.
        val container: ViewGroup = when (item.index) {
            0 -> binding.step0
            1 -> binding.step1
            2 -> binding.step2
            3 -> binding.step3
            4 -> binding.step4
            else -> binding.step0
        }
        bindRewardItem(container, item.value, item.index)
    }

    //广告状态回调：展示成功时通知ActionDispatcher
    private object AdStatusHandler : (AdStatus) -> Unit {
        override fun invoke(status: AdStatus) {
            // Every other status is ignored.
            if (status == AdStatus.SHOW_SUCCESS) {
                ActionDispatcher.onAdShown()
            }
        }
    }

    //点击不可领取的奖励时弹出提示
    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), 116))
        }
    }

    //已领取奖励的点击提示
    private object ViewTracker : (View) -> Unit {
        override fun invoke(view: View) {
            // Delegates so every click on a claimed slot shows the same toast.
            return trackView(view)
        }

        private fun trackView(view: View) {
            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), 15))
        }
    }
}
