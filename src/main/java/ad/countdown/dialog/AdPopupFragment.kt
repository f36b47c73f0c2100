/*
 * Shows a dialog that offers an ad: one button loads it through AdManager, whose status callback
 * handles success, close and error, while a close button appears after a short RxJava timer.
 * initViews runs from onActivityCreated and reads the arguments that newInstance sets. Timer
 * subscriptions live in a CompositeDisposable that onDestroyView disposes.
 */
package ad.countdown.dialog

import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feature.core.ad.R
import ad.display.AdManager
import app.animation.prefs.Dispatcher2
import app.anim.transition.ModelRouter
import app.anim.transition.StringPrefixer
import app.anim.transition.ViewReporter
import ui.util.AdDialogBinding
import app.util.crypto.strings.codec.StringDecoder
import app.util.crypto.StringDecryptor
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class AdPopupFragment : BaseBindingDialog<AdDialogBinding>() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 12)
            StringDecryptor.decode(byteArrayOf(), 127)
        }

        /**
         * Stores the seconds in the arguments bundle rather than a constructor parameter, so the
         * value survives fragment recreation.
         */
        fun newInstance(countdownSeconds: Int): AdPopupFragment {
            val bundle = Bundle().apply {
                putInt(StringDecryptor.decode(byteArrayOf(), 1), countdownSeconds)
            }

            return AdPopupFragment().apply {
                arguments = bundle
            }
        }
    }

    private var disposable: CompositeDisposable? = null
    /**
     * Keeps 5 when no argument is found; initViews overwrites it.
     */
    private var countdownSeconds = 5
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
            AdDialogBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Dispatcher2.sendFortySecondNotice()
        initViews()
    }

    private fun initViews() {
        // Falls back to 5 both when the key is absent and when arguments is null.
        countdownSeconds = arguments?.getInt(StringDecryptor.decode(byteArrayOf(), 63), 5) ?: 5
        // interval(0, 1s) emits its four values at about 0, 1, 2 and 3 seconds, so the close
        // button appears after about three seconds.
        startCountdown(4)

        binding.HistoryItem.setOnClickListener {
            Dispatcher2.sendFortySeventhNotice()
            // Disabled before loading, so further taps cannot start another load while this one is
            // pending.
            binding.HistoryItem.isEnabled = false
            AdManager.loadAd(StringDecryptor.decode(byteArrayOf(), 41), childFragmentManager, ::handleAdStatus)
        }

        binding.closeButton.setOnClickListener {
            // The result code -2 marks a close through this button, unlike the RESULT_OK that is
            // set when the ad reports CLOSE.
            setResultCode(-2)
            dismissAllowingStateLoss()
        }

        // Sets the text once with the initial value; ticks from startCountdown do not update it.
        showCountdown(countdownSeconds)
    }

    /**
     * 显示倒计时
     */
    private fun showCountdown(countdown: Int) {
        val text = StringPrefixer.withPrefix(StringDecryptor.decode(byteArrayOf(), 181) + countdown + "")

        val ss = SpannableString(text)
        // If the marker is absent, pos is -1 and the span below falls on the first character.
        val pos = ss.indexOf(StringDecoder.decode(byteArrayOf(), 35), 0, false)
        // Enlarges only the one character after the marker, to 54 dip because the second argument
        // is true.
        ss.setSpan(AbsoluteSizeSpan(54, true), pos + 1, pos + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.countdownText.text = ss
    }

    /**处理广告状态*/
    private fun handleAdStatus(status: AdStatus) {
        when (status) {
            AdStatus.SHOW_SUCCESS -> {
                ModelRouter.dispatch()
            }
            AdStatus.CLOSE -> {
                setResultCode(Activity.RESULT_OK)
                // 关闭
                dismissAllowingStateLoss()
            }
            AdStatus.ERROR -> {
                // Anchors the error message to closeButton; the dialog stays open.
                ViewReporter.report(getString(R.string.some_network_error), binding.closeButton)
            }
            else -> {
            }
        }
    }

    /**开始倒计时*/
    private fun startCountdown(time: Long) {
        // A value of zero returns before any disposable exists, so no subscription starts.
        if (time == 0L) return
        if (disposable == null) {
            disposable = CompositeDisposable()
        }

        disposable?.add(
                Observable.interval(0L, 1L, TimeUnit.SECONDS)
                        .take(time)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Only the last emission, value time - 1, acts; with time 4 that is
                            // value 3.
                            if (it == time - 1) binding.closeButton.visibility = View.VISIBLE
                        }
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops pending ticks that would touch binding after the view is gone. Nulling
        // lets a later startCountdown build a fresh container, since a disposed one disposes
        // anything added to it.
        disposable?.dispose()
        disposable = null
    }
}
