/*
 * Drives the profile screen: initView wires each tappable row either to a route through goPage or
 * to a view-model call, and initData hooks up the layout, the login-success bus event and the two
 * ad-dependent entries. Logging out goes through a confirm dialog into viewModel.loginOutNew, and
 * the loginOutResult observer then calls destroy to cancel the ad requests held in adRequests. The
 * withdraw flows hand custom steps to StepRunner. Each step suspends in suspendCoroutine and
 * resumes once its dialog result, stored flag or network reply arrives. Progress flags live in
 * WithdrawTaskConfig.instance, so a step skips its UI once its flag says the work is done.
 */
package com.cc.bb.module_mine.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.common.lib.data.task.config.AdShowRecorder
import com.common.lib.data.task.config.WithdrawTaskConfig
import com.common.lib.data.task.timer.CountdownTimer
import com.common.lib.util.ui.ToastUtil
import com.dn.vi.app.base.dialog.ext.dialogHelper
import com.dn.vi.app.base.helper.StepRunner
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.mine.ui.view.dialog.withdraw.MineActEndDialog
import com.mine.ui.view.dialog.withdraw.MineGetRedFiveQualificationDialog
import com.mine.ui.view.dialog.withdraw.MineRedEnvelopeLotteryDialog
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MineFragment : BaseFragment<FragmentMineBinding>(), UinstallAdListener {

    private val viewModel by viewModels<MineMainViewModel>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding =
        FragmentMineBinding.inflate(inflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {

        mBinding.userAchievementView.setOnClickListener {
            goPage(ARouterConstants.USER_ACHIEVEMENT)
        }
        // Both arrowView and footPrintView call existQuest, so the two views act the same.
        mBinding.arrowView.setOnClickListener {
            viewModel.existQuest()
        }
        // disasterTv and btnRemission open the same route.
        mBinding.disasterTv.setOnClickListener {
            goPage(ARouterConstants.ACT_REMAISSIONE)
        }
        mBinding.footPrintView.setOnClickListener {
            viewModel.existQuest()
        }

        // The view model is only asked to log out after the user confirms the dialog; the observer
        // on loginOutResult handles what follows.
        mBinding.loginOut.setOnClickListener {
            CustomDialog.show { //调用弹窗并实现confirmTxt()方法
                dialog.isShow = true
                confirmTxt {
                    viewModel.loginOutNew()
                }
            }.setTip("确定退出登录？")
        }
        mBinding.tvAbout.setOnClickListener {
            goPage(ARouterConstants.ABOUT)
        }
        mBinding.feedBackTv.setOnClickListener {
            CustomDialog.show { //调用弹窗并实现confirmTxt()方法
                confirmTxt {
                    this@MineFragment.goPage(ARouterConstants.FEED_BACK)
                }
            }.setTip("需要跳转至外部填写？")
        }
        mBinding.addressBook.setOnClickListener {
            goPage(ARouterConstants.MY_ADRESS_BOOK)
        }
        mBinding.commonPath.setOnClickListener {
            goPage(ARouterConstants.MY_COMMON_PATH)
        }
        // Copies whatever text tvUserId currently shows, not a separately stored id.
        mBinding.tvUserId.setOnClickListener {
            ClipboardUtil.copy(mBinding.tvUserId.text.toString(), ContextUtils.getApplication())
            ToastUtils.showLong("复制用户id成功")
        }
        mBinding.btnRemission.setOnClickListener {
            goPage(ARouterConstants.ACT_REMAISSIONE)
        }
        mBinding.selectUnitQuest.setOnClickListener {
            goPage(AppConstants.MODIFY_MY_UNIT)
        }
        mBinding.cardToolView.setOnClickListener {
            goPage(ARouterConstants.CARD_TOOL)
        }

        // Every emission of loginOutResult triggers destroy, whatever its value.
        viewModel.loginOutResult.observe(this) {
            destroy()
        }

        mBinding.userHeaderView.setOnClickListener {
            goPage(AppConstants.PERSON_INFO)
        }
    }

    override fun initData() {
        root.doOnLayoutChange {
            setMarginStatusBar(it.height)
        }

        // Events whose isShowPop is false are ignored; otherwise the login-success page opens with
        // the user id as Long, the show flag as Int, the referrer as a Parcelable and the amount
        // as Float.
        BusUtils[UserMenuConstants.LOGIN_SUCCESS_KEY, UserMenuEntry::class.java]
            .post(this) {
                if (it.isShowPop) {
                    "My info".logSimple("show login success")
                    goPage(ARouterConstants.LOGIN_SUCCESS) {
                        withLong(UserMenuConstants.USER_ID, it.userId)
                        withInt(
                            UserMenuConstants.SHOW_GUIDE,
                            it.show
                        )
                        withParcelable(
                            UserMenuConstants.REFERRER_INFO,
                            it.info
                        )
                        withFloat(UserMenuConstants.USER_AMOUNT, it.amount)
                    }
                }
            }

        // The opacity of both entries follows Constants.mtime.isDynamicAd().
        mBinding.addressBook.resetOpacity(Constants.mtime.isDynamicAd())
        mBinding.commonPath.resetOpacity(Constants.mtime.isDynamicAd())
    }

    override fun onResume() {
        super.onResume()
        // The flag is read again on each resume, so the two entries match its value at that moment
        // and not only its value at setup.
        mBinding.addressBook.resetOpacity(Constants.mtime.isDynamicAd())
        mBinding.commonPath.resetOpacity(Constants.mtime.isDynamicAd())
    }

    /**
     * Receives the root height from the layout-change callback. Example: a 24 px status bar and a
     * height of 100 px give topView a height of 124 px. The root's top padding becomes
     * topView.paddingTop plus 24, and its other sides copy layoutContent's padding.
     */
    private fun setMarginStatusBar(paddingValues: Int) {
        val barHeight = ImmersionBar.getStatusBarHeight(this)
        mBinding.topView.layoutParams = mBinding.topView.layoutParams.apply {
            height = barHeight + paddingValues
        }
        mBinding.root.setPadding(
            mBinding.layoutContent.paddingLeft,
            mBinding.topView.paddingTop + barHeight,
            mBinding.layoutContent.paddingRight,
            mBinding.layoutContent.paddingBottom
        )
    }

    /**
     * Only SHOW_SUCCESS is recorded; every other status is ignored.
     */
    override fun onFinished(adStatus: AdStatus) {
        if (AdStatus.SHOW_SUCCESS == adStatus) {
            AdShowRecorder.onShowSuccess()
        }
    }

    /**
     * Adds ActEndStep before RedEnvelopeLotteryStep to one runner.
     */
    fun withdraw5Step1() {
        StepRunner.runner {
            addStep(ActEndStep())
            addStep(RedEnvelopeLotteryStep())
        }
    }

    fun withdraw5Step3() {
        StepRunner.runner {
            addStep(FiveQualificationStep())
        }
    }

    /**
     * Shows the red envelope lottery once; the step continues after the dialog result.
     */
    private inner class RedEnvelopeLotteryStep : StepRunner.Step() {
        /**
         * When redEnvelopeLotteryShown is already set, this resumes with true at once. Otherwise
         * it shows the lottery dialog and stays suspended until the dialog emits.
         */
        override suspend fun execute(): Boolean = suspendCoroutine<Boolean> { continuation ->
            val cont: Continuation<Boolean> = StepRunner.StepContinuation(continuation)
            if (WithdrawTaskConfig.instance.redEnvelopeLotteryShown) {
                cont.resume(true)
            } else {
                val dialog = MineRedEnvelopeLotteryDialog()
                dialog.showForResult(childFragmentManager, "MineRedEnvelopeLottery")
                    .subscribeBy(onNext = {
                        dialogHelper(this@MineFragment).post {
                            // The flag is set before resuming, so a later run of this step takes
                            // the first branch and shows no dialog.
                            WithdrawTaskConfig.instance.redEnvelopeLotteryShown = true
                            cont.resume(true)
                        }
                    })
            }
        }
    }

    /**
     * Requests the five-yuan qualification; always ends the chain by resuming with false.
     */
    private inner class FiveQualificationStep : StepRunner.Step() {
        override suspend fun execute(): Boolean = suspendCoroutine<Boolean> { continuation ->
            val cont: Continuation<Boolean> = StepRunner.StepContinuation(continuation)
            // Once the qualification is recorded, this resumes immediately without a request.
            if (WithdrawTaskConfig.instance.fiveQualificationReceived) {
                cont.resume(false)
            } else {
                // Only a non-null result with code 200 records the qualification and opens the
                // dialog. Any other reply shows the server message, or the fallback text when
                // result is null, and leaves the flag unset, so the next run requests again.
                viewModel.requestWithdrawStep("step3").observe(this@MineFragment) { result ->
                    if (result != null && result.code == 200) {
                        WithdrawTaskConfig.instance.fiveQualificationReceived = true
                        MineGetRedFiveQualificationDialog().show(childFragmentManager, "MineGetRedFiveQualification")
                    } else {
                        ToastUtil.show(result?.msg ?: "网络请求失败")
                    }
                    cont.resume(false)
                }
            }
        }
    }

    /**
     * Shows the activity end dialog until the completed count reaches 3.
     */
    private inner class ActEndStep : StepRunner.Step() {
        override suspend fun execute(): Boolean = suspendCoroutine<Boolean> { continuation ->
            val cont: Continuation<Boolean> = StepRunner.StepContinuation(continuation)
            val config = WithdrawTaskConfig
            // Example: with completedCount 2, the dialog is built with 2 and shown; with 3 or
            // more, the step resumes with true and shows nothing.
            if (config.instance.completedCount >= 3) {
                cont.resume(true)
            } else {
                val dialog = MineActEndDialog.newInstance(config.instance.completedCount)
                dialog.showForResult(childFragmentManager, "MineActEndDialog")
                    .subscribeBy(onNext = {
                        dialogHelper(this@MineFragment).post {
                            // Resumes on any emission without reading its value, and
                            // completedCount is not changed by this step.
                            cont.resume(true)
                        }
                    })
            }
        }
    }

    /**
     * Stops the countdown, resets its text and resumes [continuation] with true.
     */
    private fun countdownEndCallback(continuation: Continuation<Boolean>): (Int) -> Unit = {
        val timer = CountdownTimer
        timer.cancel()
        timer.timeText.value = "00:00"
        continuation.resume(true)
    }

    private val adRequests = mutableListOf<String>()
    /**
     * Asks the instance from ReqSdkFactory.get2() to cancel each id in adRequests. The cancel call
     * is skipped whenever get2() returns null.
     */
    private fun destroy() {
        adRequests.forEach {
            ReqSdkFactory.get2()?.cancelAd(it)
        }
    }
}
