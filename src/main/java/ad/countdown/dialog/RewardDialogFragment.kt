/*
 * Shows a reward dialog pinned to the top of the screen, with a gold amount, an ad slot and a
 * four-second countdown. newInstance stores the amount in the arguments, and onActivityCreated
 * calls setupViews. setupViews reads the amount back, formats it, wires both dismiss clicks,
 * places an animation overlay once the claim button has been laid out, loads an ad whose status
 * goes to handleAdStatus, and starts the countdown. The countdown subscription is kept in
 * countdownDisposable, which onDestroyView disposes and clears so that no tick reaches views that
 * no longer exist.
 */
package ad.countdown.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.reward.core.ui.R
import ad.display.AdManager
import app.anim.transition.LottieOverlay
import app.reward.core.ui.databinding.RewardDialogViewBinding
import app.animation.prefs.Dispatcher2
import app.security.string.codec.impl.StringCipher
import app.util.crypto.StringDecryptor
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.ui.layout.DensityUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class RewardDialogFragment : BaseBindingDialog<RewardDialogViewBinding>() {
    /**
     * Created lazily on first use in the layout callback, so the overlay object exists only after
     * the claim button has been laid out.
     */
    private val viewModel: LottieOverlay by lazy { LottieOverlay() }
    /**
     * Null until the first countdown starts and again after onDestroyView, so a later
     * startCountdown builds a fresh container.
     */
    private var countdownDisposable: CompositeDisposable? = null
    private var goldAmount: Float = 0f

    companion object {
        init {
            StringDecryptor.decrypt(byteArrayOf(), 45)
            StringDecryptor.decrypt(byteArrayOf(), 14)
        }

        fun newInstance(goldAmount: Float): RewardDialogFragment {
            val fragment = RewardDialogFragment()
            val args = Bundle().apply {
                putFloat(StringCipher.decrypt(byteArrayOf(), 41), goldAmount)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Dispatcher2.sendFortyFifthNotice()
        // Registers this fragment as the lifecycle owner in goldView's view tree, so lifecycle
        // lookups from that view resolve to this fragment; this must happen before setGoldNum.
        ViewTreeLifecycleOwner.set(binding.goldView, this)
        setupViews()
    }

    private fun setupViews() {
        // A null arguments bundle or a missing key both give 0f.
        goldAmount = arguments?.getFloat(StringDecryptor.decrypt(byteArrayOf(), 115), 0f) ?: 0f

        // Kotlin's Float formatting is used here, so 5f becomes "+5.0".
        val rewardText = "+$goldAmount"

        val ssb = SpannableString(rewardText)
        val startIndex = ssb.indexOf(StringCipher.decrypt(byteArrayOf(), 0))
        // Everything from startIndex to the end of the text is drawn at 20dp, because the true
        // flag measures the size in dp.
        ssb.setSpan(AbsoluteSizeSpan(20, true), startIndex, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.rewardAmountText.text = ssb

        // Both clicks report result code -2 and then dismiss, so the countdown text and the claim
        // button behave the same once clickable.
        binding.countdownText.setOnClickListener {
            setResultCode(-2)
            dismissAllowingStateLoss()
        }

        binding.claimButton.setOnClickListener {
            setResultCode(-2)
            dismissAllowingStateLoss()
        }

        binding.claimButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                // Removing the listener first makes the overlay get added only once, even though
                // layout can run many times.
                v.removeOnLayoutChangeListener(this)

                // 动画偏移：水平为按钮半宽减40dp，垂直为10dp
                val deltaX = binding.claimButton.width / 2 - DensityUtils.dpToPx(requireActivity(), 40f)
                // With a 300px-wide button and 40dp converting to 80px, deltaX is 150 - 80 = 70px.
                val deltaY = DensityUtils.dpToPx(requireActivity(), 10f)
                viewModel.addAnimationOverlay(binding.dialogContainer, binding.claimButton, deltaX, deltaY)
            }
        })

        AdManager.showAdInto(
            StringCipher.decrypt(byteArrayOf(), 91),
            binding.adContainer,
            this,
        ) { status ->
            handleAdStatus(status)
        }

        binding.goldView.setGoldNum(goldAmount)

        val seconds = 4L
        startCountdown(seconds)
    }

    private fun startCountdown(seconds: Long) {
        // A zero count starts no timer, so the countdown text is never changed or enabled.
        if (seconds == 0L) return
        if (countdownDisposable == null) {
            countdownDisposable = CompositeDisposable()
        }

        countdownDisposable?.add(
            Observable.interval(
                0,
                1,
                TimeUnit.SECONDS
            )
                .take(seconds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // With seconds = 4, the ticks 0 to 3 arrive at 0s, 1s, 2s and 3s and show 3,
                    // 2, 1 and 0. The last tick then replaces the 0 with an empty text and an icon
                    // background, and enables the view.
                    binding.countdownText.text = (seconds - it - 1).toString()
                    if (it == seconds - 1) {
                        binding.countdownText.isEnabled = true
                        binding.countdownText.text = ""
                        binding.countdownText.setBackgroundResource(R.drawable.ghr_video_icon)
                    }
                }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countdownDisposable?.dispose()
        countdownDisposable = null
    }

    override fun onStart() {
        super.onStart()
        // 设置dialog靠顶部显示
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

    private fun handleAdStatus(status: AdStatus) {
        // Only a successful show and a click send notices; every other status is ignored.
        when (status) {
            AdStatus.SHOW_SUCCESS -> {
                Dispatcher2.sendFiftyFirstNotice()
                Dispatcher2.sendEighthNotice()
            }

            AdStatus.CLICK -> {
                Dispatcher2.sendSixteenthNotice()
            }

            else -> {}
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RewardDialogViewBinding {
        // Passing false leaves attaching the inflated view to whoever uses the binding.
        return RewardDialogViewBinding.inflate(inflater, container, false)
    }
}
