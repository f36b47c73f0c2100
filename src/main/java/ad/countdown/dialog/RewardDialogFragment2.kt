package ad.countdown.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.ad.countdown.R
import com.app.ad.countdown.databinding.RewardDialogBinding
import com.app.ad.countdown.dispatch.Dispatcher
import com.util.crypto.text.codec.StringDecoder
import app.util.crypto.StringDecryptor
import java.util.concurrent.TimeUnit
import o0oOo00O.oOO0oOo.oo0o0oO.oOO0oOo
import oo0OOo.oo0o0oO.oo0o0oO.o0000ooO.o0000ooO
import oo0OOo.oo0o0oO.oo0o0oO.oOO0oOo.oOOo0OOo_2
import oo0o0O0.oO0o0oOo.Oo00oOo

/**
 * 激励
 */
class RewardDialogFragment2 : BaseBindingDialog<RewardDialogBinding>() {
    private var disposable: oo0OOo.oo0o0oO.oo0o0oO.oO00OO00.oo0o0oO? = null

    private var goldNum: Float = 0F

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RewardDialogBinding = RewardDialogBinding.inflate(inflater, container, false)

    companion object {

        /**
         * 创建一个实例
         */
        fun newInstance(num: Float): RewardDialogFragment2 {
            val bundle = Bundle()
            bundle.putFloat(StringDecoder.decrypt(byteArrayOf(), 251), num)
            val fragment = RewardDialogFragment2()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 发起一个倒计时
     */
    private fun startCountdown(time: Long) {
        if (time == 0L) return
        if (disposable == null) disposable = oo0OOo.oo0o0oO.oo0o0oO.oO00OO00.oo0o0oO()
        disposable?.oOO0oOo(oOOo0OOo_2.ooooO0O0(0, 1, TimeUnit.SECONDS)
            .o0000oOO(time)
            .oo0Oo(oo0OOo.oo0o0oO.oo0o0oO.oOOo0OOo.oo0o0oO.oOO0oOo())
            .oO00Oo0(oo0OOo.oo0o0oO.oo0o0oO.oo0o0oO.oO00o0OO.oOO0oOo.oOO0oOo())
            .o0000ooO {
                binding.actionButton.text = (time - it - 1).toString()
                if (it == time - 1) {
                    binding.actionButton.isEnabled = true
                    binding.actionButton.text = ""
                    binding.actionButton.oOO0oOo(R.drawable.reward_button_active)
                }
            })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Oo00oOo.oOO0oOo(binding.rewardView, this)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.oO00OO00()
        disposable = null
    }

    private fun setupViews() {
        Dispatcher.sendFortySecondNotice()
        goldNum = arguments?.getFloat(StringDecryptor.decrypt(byteArrayOf(), 84), 0.0F) ?: 0.0F
        val spannable = SpannableString("+$goldNum")
        val index = spannable.indexOf(StringDecoder.decrypt(byteArrayOf(), 50))
        spannable.setSpan(AbsoluteSizeSpan(20, true), index, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.goldText.text = spannable
        binding.actionButton.setOnClickListener {
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
        binding.closeButton.setOnClickListener {
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
        binding.rewardView.setGoldNum(goldNum)
        startCountdown(4)
    }
}
