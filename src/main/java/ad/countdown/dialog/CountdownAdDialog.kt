/*
 * Shows a dialog at the top of the screen that loads an ad into its container and reports events
 * along the way. When the activity is created, the dialog starts a 4-second countdown that keeps
 * the close view hidden. It then dispatches an opening event and asks AdManager to show an ad.
 * AdManager reports status back through a callback that only acts on SHOW_SUCCESS. The close and
 * cancel views both log an event, set result code -2 and dismiss the dialog. The countdown
 * subscription lives in countdownDisposable and is disposed when the view is destroyed.
 */
package ad.countdown.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ad.countdown.dialog.RewardDialogBinding
import ad.display.AdManager
import app.cache.debug.EventDispatcher
import app.text.StringDecoder
import app.text.StringDecrypter
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CountdownAdDialog : BaseBindingDialog<RewardDialogBinding>() {
    /**
     * Created on first use and cleared in onDestroyView, so a later countdown gets a fresh
     * container.
     */
    var countdownDisposable: CompositeDisposable? = null

    // Hides the close view and counts down once per second; the close view comes back after the last tick.
    fun startCountdown(maxSecond: Long) {
        // With zero there is no tick at all, so the close view is never hidden.
        if (maxSecond == 0L)
            return

        binding.closeView.visibility = View.GONE
        if (countdownDisposable == null) {
            countdownDisposable = CompositeDisposable()
        }
        // The first tick comes at once and the last at maxSecond - 1. With 4, the text shows 3, 2,
        // 1, 0, then the last tick clears it and shows the close view. Each call adds one more
        // subscription.
        countdownDisposable?.add(
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(maxSecond)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { currentSecond ->
                    binding.countdownText.text = (maxSecond - currentSecond - 1).toString()
                    if (currentSecond == (maxSecond - 1)) {
                        binding.countdownText.text = ""
                        binding.closeView.visibility = View.VISIBLE
                    }
                })
        )
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RewardDialogBinding {
        return RewardDialogBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The close view stays hidden for four ticks, about three seconds after the first one.
        startCountdown(4)
        EventDispatcher.dispatchEvent(
            StringDecrypter.decode(byteArrayOf(), 195),
            mapOf(StringDecrypter.decode(byteArrayOf(), 117) to StringDecrypter.decode(byteArrayOf(), 236))
        )
        // Only SHOW_SUCCESS dispatches an event. Every other status is ignored.
        val callback: (AdStatus) -> Unit = { status ->
            when (status) {
                AdStatus.SHOW_SUCCESS -> {
                    EventDispatcher.dispatchEvent(
                        StringDecrypter.decode(byteArrayOf(), 20),
                        mapOf(StringDecrypter.decode(byteArrayOf(), 187) to StringDecoder.decode(byteArrayOf(), 105))
                    )
                }
                else -> {
                }
            }
        }
        // Passes this dialog along with the container, and status updates arrive through callback.
        AdManager.showAdInto(
            StringDecoder.decode(byteArrayOf(), 194),
            binding.adContainer,
            this,
            onStatusChanged = callback
        )
        binding.closeView.setOnClickListener {
            EventDispatcher.dispatchEvent(
                StringDecrypter.decode(byteArrayOf(), 122),
                mapOf(StringDecrypter.decode(byteArrayOf(), 255) to StringDecrypter.decode(byteArrayOf(), 153))
            )
            // Both close and cancel set the same code -2. dismissAllowingStateLoss lets the
            // dismissal go ahead even after the state has been saved.
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
        binding.cancelView.setOnClickListener {
            EventDispatcher.dispatchEvent(
                StringDecoder.decode(byteArrayOf(), 63),
                mapOf(StringDecoder.decode(byteArrayOf(), 40) to StringDecrypter.decode(byteArrayOf(), 35))
            )
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the ticks so they do not write to a binding whose view is gone.
        countdownDisposable?.dispose()
        countdownDisposable = null
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val windowParams = window?.attributes
        // Runs after the base onStart has applied the dim.
        windowParams?.gravity = Gravity.TOP
    }

    companion object {
        init {
            // Decodes one string when the class loads; the result is not used.
            StringDecoder.decode(byteArrayOf(), 250)
        }

        fun newInstance(): CountdownAdDialog {
            // The arguments bundle is empty. It is set only so that arguments is not null.
            val args = Bundle()
            val fragment = CountdownAdDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
