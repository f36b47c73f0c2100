/*
 * Shows a reward popup in which a card spins in, the cash amount appears, and then a chain of
 * Lottie animations plays. onActivityCreated runs setupViews, which starts the ad, analytics and
 * sound, sets the click handlers and binds the texts, and then starts the card animation. When the
 * card animation ends, the cash views appear, a looping finger animation starts and a progress
 * animation plays. The end of the progress animation starts a closing animation, and the end of
 * that reveals the progress hint text. Each close path sets a result code (RESULT_OK or
 * CLOSE_RESULT) before calling dismissAllowingStateLoss.
 */
package rallavel.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.databinding.ViewDataBinding
import ad.display.AdManager
import app.core.biz.common.data.reward.config.RewardConfig
import app.ui.util2.DisplayUtils
import app.ui.util2.ViewAnimUtils
import app.dispatch.actions.ActionDispatcher
import app.base.dialog.BaseBindingDialogFragment
import app.step.module.common.audio.sound.SoundPlayer
import app.feature.cash.reward.databinding.DialogVirunRallaVelBinding
import app.cache.debug.EventDispatcher
import com.airbnb.lottie.LottieDrawable
import com.dn.cxs.common.utils.SoundRes

class RallaVelDialog2() : BaseBindingDialogFragment() {

    /**
     * Puts both values into arguments rather than fields, so they survive when the framework
     * recreates the fragment through the no-arg constructor.
     */
    constructor(mAllowClose: Boolean, rewardAmount: Float) : this() {
        arguments = Bundle().apply { putBoolean("mAllowClose", mAllowClose); putFloat("rewardAmount", rewardAmount) }
    }

    /**
     * Both getters read the bundle on every access: with no bundle they give false and 0f.
     */
    private val mAllowClose: Boolean get() = arguments?.getBoolean("mAllowClose") ?: false
    private val rewardAmount: Float get() = arguments?.getFloat("rewardAmount") ?: 0f

    companion object {
        val TAG=RallaVelDialog2::class.java.simpleName
        /**
         * Result code set only by closeWithResult, so callers can tell it apart from
         * Activity.RESULT_OK.
         */
        val CLOSE_RESULT = 16
    }


    override fun getDialogTheme(): Int {
        return -1
    }

    override fun getDialogStyle(): Int {
        return -1
    }

    /**
     * A transparent window background leaves only the inflated layout visible.
     */
    override fun getBackgroundDrawable(): Drawable? { return ColorDrawable(Color.TRANSPARENT)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // Assigns the lateinit binding before returning, because setupViews and every animation
        // method read it and would throw if createBinding had not run first.
        return DialogVirunRallaVelBinding.inflate(inflater,container,false).also {
            binding = it
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
        // Texts and listeners are set before the card animation starts, so the views revealed when
        // it ends already hold their final content.
        playScaleAnimation()
    }

    private fun setupViews() {
        AdManager.showAdInto("load_msg",binding.adContainer, viewLifecycleOwner) { }
        EventDispatcher.instance.report("Z_money_popup_show")

        // This call is made only when closing is not allowed.
        if (!mAllowClose) { ViewAnimUtils.disableDismiss(this) }

        SoundPlayer.play(SoundRes.REDPACKET_REWARD)
        // The close icon always reports the event and returns RESULT_OK, whatever mAllowClose is.
        binding.ivRallaVelDialogClose.setOnClickListener {
            EventDispatcher.instance.report("Z_money_popup_close")
            setResultCode(Activity.RESULT_OK)
            dismissAllowingStateLoss()
        }

        binding.clRallaVelDialogRoot.setOnClickListener {
            // Taps on the root are ignored unless closing is allowed.
            if (!isAllowClose()) return@setOnClickListener
            setResultCode(Activity.RESULT_OK)
            dismissAllowingStateLoss()
        }
        bindCashText()
    }

    private fun bindCashText() {

        // Overwrites the shared RewardConfig amount with this dialog's amount, and the next lines
        // read it back. For example, 3.5 shows as the cash value, and the remaining amount is 100
        // − 3.5 = 96.5, formatted to 2 digits.
        RewardConfig.config().amount = rewardAmount
        binding.tvRallaVelDialogCash.text = DisplayUtils.formatFloat(RewardConfig.config().amount, 2)
        val remain = DisplayUtils.formatFloat(100 - RewardConfig.config().amount, 2)
        binding.tvRallaVelDialogProgressHint.text = "还差${remain}元提现"
        val cash = DisplayUtils.formatFloat(rewardAmount, 2)
        // Both branches set the same amount text. They differ in the continue label and close icon
        // visibility, and only the else branch calls ActionDispatcher.onRewardShown.
        if (mAllowClose) {
            binding.tvRallaVelDialogContinue.text = "再领5元"
            binding.ivRallaVelDialogClose.visibility = View.GONE
            binding.tvRallaVelDialogNum.text = "恭喜获得${cash}元"
        } else {
            ActionDispatcher.onRewardShown()
            binding.tvRallaVelDialogContinue.text = "继续赚钱"
            binding.ivRallaVelDialogClose.visibility = View.VISIBLE
            binding.tvRallaVelDialogNum.text = "恭喜获得${cash}元"
        }

        // runCashAction always runs first. The dialog then closes with RESULT_OK when closing is
        // allowed, or through closeWithResult with CLOSE_RESULT (16) when it is not.
        binding.clRallaVelDialogContinue.setOnClickListener {
            EventDispatcher.instance.report("Z_money_popup_click")
            ActionDispatcher.runCashAction()
            if (isAllowClose() ) {
                setResultCode(Activity.RESULT_OK)
                dismissAllowingStateLoss()
            }else{
                closeWithResult()
            }
        }
    }

    fun isAllowClose(): Boolean {
        return mAllowClose
    }

    /**
     * The three animators start together on the card over 800 ms with deceleration, giving one
     * full Y-axis turn while it grows from 0 to full size. Its end listener drives every later
     * step.
     */
    private fun playScaleAnimation(){
        val rotateAnim = ObjectAnimator.ofFloat(binding.ivRallaVelDialogCard,"rotationY",0f,360f)
        val scaleXAnim = ObjectAnimator.ofFloat(binding.ivRallaVelDialogCard,"scaleX",0f,1f)
        val scaleYAnim = ObjectAnimator.ofFloat(binding.ivRallaVelDialogCard,"scaleY",0f,1f)
        val animSet = AnimatorSet()
        animSet.interpolator = DecelerateInterpolator()
        animSet.duration = 800
        animSet.play(rotateAnim).with(scaleXAnim).with(scaleYAnim)
        animSet.addListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(p0: Animator?) {
            }

            // Order matters here: the cash views appear first, then the finger loop starts and the
            // progress animation plays.
            override fun onAnimationEnd(p0: Animator?) {
                showCashViews()

                // 播放手指特效动画
                playFingerAnimation()
                playProgressAnimation()
            }

            override fun onAnimationCancel(p0: Animator?) {
            }

            override fun onAnimationStart(p0: Animator?) {
            }
        })
        animSet.start()
    }

    private fun showCashViews() {
        // The close icon is only ever made visible here, never hidden, so it stays GONE in
        // allow-close mode.
        if (!mAllowClose) {
            binding.ivRallaVelDialogClose.visibility = View.VISIBLE
        }
        val viewList = listOf(
            binding.tvRallaVelDialogCash,
            binding.tvRallaVelDialogCashHint,
            binding.tvRallaVelDialogCashTitle,
            binding.tvRallaVelDialogNum,
            binding.clRallaVelDialogContinue,
        )
        viewList.forEach {
            it.visibility = View.VISIBLE
        }
    }

    /**
     * No repeat count is set here, so this animation can reach its end. Its end listener starts
     * playCloseAnimation.
     */
    private fun playProgressAnimation() {
        binding.ltRallaVelDialogProgress.visibility = View.VISIBLE
        binding.ltRallaVelDialogProgress.setAnimation("progress/data.json")
        binding.ltRallaVelDialogProgress.setImageAssetsFolder("progress/images/")
        binding.ltRallaVelDialogProgress.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                playCloseAnimation()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

        })
        binding.ltRallaVelDialogProgress.playAnimation()
    }

    private fun playFingerAnimation() {
        binding.ltRallaVelDialogFinger.visibility = View.VISIBLE
        binding.ltRallaVelDialogFinger.setAnimation("finger/data.json")
        binding.ltRallaVelDialogFinger.setImageAssetsFolder("finger/images/")
        // The finger animation loops with no end, so nothing is chained after it.
        binding.ltRallaVelDialogFinger.repeatCount = LottieDrawable.INFINITE
        binding.ltRallaVelDialogFinger.playAnimation()
    }

    private fun playCloseAnimation() {
        binding.ltRallaVelDialogProgressHint.visibility = View.VISIBLE
        binding.ltRallaVelDialogProgressHint.setAnimation("reward_close/data.json")
        binding.ltRallaVelDialogProgressHint.setImageAssetsFolder("reward_close/images/")
        binding.ltRallaVelDialogProgressHint.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            // The hint text was filled in bindCashText but stays hidden until this last animation
            // in the chain finishes.
            override fun onAnimationEnd(animation: Animator?) {
                // 显示提现文案
                binding.tvRallaVelDialogProgressHint.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

        })
        binding.ltRallaVelDialogProgressHint.playAnimation()
    }

    /**
     * Sets CLOSE_RESULT and dismisses. It is called only from the continue button when closing is
     * not allowed.
     */
    private fun closeWithResult() {
        setResultCode(CLOSE_RESULT)
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private lateinit var binding: DialogVirunRallaVelBinding
}
