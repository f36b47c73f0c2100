/*
 * Shows a reward dialog that displays a gold amount taken from the fragment arguments and runs a
 * short countdown on its action button. newInstance stores the amount in a Bundle. Once the
 * activity is created, setupViews reads the amount back, styles it and wires both buttons, then
 * starts a countdown that ticks once per second on the main thread. Ticks are held in a
 * CompositeDisposable that onDestroyView disposes, so no tick writes to a destroyed binding.
 */
package ad.countdown.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.ad.countdown.R
import com.app.ad.countdown.databinding.RewardDialogBinding
import app.animation.prefs.Dispatcher2 as Dispatcher
import com.util.crypto.text.codec.StringDecoder
import app.util.crypto.StringDecryptor
import java.util.concurrent.TimeUnit
import androidx.lifecycle.ViewTreeLifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 激励
 */
class RewardDialogFragment2 : BaseBindingDialog<RewardDialogBinding>() {
    /**
     * Created lazily by startCountdown, then disposed and reset to null in onDestroyView, so a
     * later countdown gets a fresh container.
     */
    private var disposable: CompositeDisposable? = null

    /**
     * Read from the arguments in setupViews, and stays 0 when no arguments or no matching key are
     * present.
     */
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
        // A zero-length countdown would emit nothing, so neither a subscription nor a container is
        // created.
        if (time == 0L) return
        if (disposable == null) disposable = CompositeDisposable()
        // With time 4, interval emits 0 to 3 starting immediately, so the button reads 3, 2, 1, 0.
        // At tick 3 the button is enabled, its text is cleared and it gets the active background.
        disposable?.add(Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(time)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.actionButton.text = (time - it - 1).toString()
                if (it == time - 1) {
                    binding.actionButton.isEnabled = true
                    binding.actionButton.text = ""
                    binding.actionButton.setBackgroundResource(R.drawable.reward_button_active)
                }
            })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registers this fragment as the lifecycle owner of rewardView's view tree before
        // setupViews passes it the amount.
        ViewTreeLifecycleOwner.set(binding.rewardView, this)
        setupViews(savedInstanceState == null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
        disposable = null
    }

    private fun setupViews(firstShown: Boolean) {
        Dispatcher.sendFortySecondNotice()
        // An absent arguments Bundle or a missing key both yield 0.
        goldNum = arguments?.getFloat(StringDecryptor.decrypt(byteArrayOf(), 84), 0.0F) ?: 0.0F
        val spannable = SpannableString("+$goldNum")
        val index = spannable.indexOf(StringDecoder.decrypt(byteArrayOf(), 50))
        // Shows the text from the decoded marker to the end at 20 dp. setSpan needs a non-negative
        // index, so the marker must occur in the amount text.
        spannable.setSpan(AbsoluteSizeSpan(20, true), index, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.goldText.text = spannable
        // Both buttons report result code -2 and dismiss, even after state has been saved.
        binding.actionButton.setOnClickListener {
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
        binding.closeButton.setOnClickListener {
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
        // Skipped when restoring from saved state, while the countdown restarts on every view
        // creation.
        if (firstShown) binding.rewardView.setGoldNum(goldNum)
        startCountdown(4)
    }
}
