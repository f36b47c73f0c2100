/*
 * Shows a popup scene from the shared view model's ad config, styles its message by the scene's
 * position, and reports which button the user tapped. The scene is read once when the view is
 * ready. A pointer view from FingerHelper is placed over the confirm button once that button is
 * laid out, and it is detached in onDestroyView. Each button fires the stored callback, then
 * dispatches an event built from the extra parameters plus one added entry.
 */
package app.payment.fingerprint

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ad.lifecycle.AdLifecycle
import app.ads.delay.PopupScenesViewModel
import app.cache.debug.EventDispatcher
import app.base.ui.BaseBindingFragment
import app.ui.binding3.FingerprintBinding
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.tz.scenes.utils.FingerHelper

class FingerprintFragment : BaseBindingFragment<FingerprintBinding>() {

    /**
     * Scoped to the activity, so this fragment shares one PopupScenesViewModel with anything else
     * using that activity's provider; first access requires the fragment to be attached.
     */
    val viewModel: PopupScenesViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java)
    }
    /**
     * Set only through create, and cleared after its first call, so later taps on either button do
     * not reach the caller.
     */
    private var resultCallback: ((Fragment, Boolean, Int) -> Unit)? = null

    private val fingerHelper: FingerHelper by lazy {
        FingerHelper(StringDecryptor.decrypt(byteArrayOf(), 245), StringDecryptor.decrypt(byteArrayOf(), 147), true, this)
    }

    /**
     * Keeps what showAt returned so onDestroyView can hand it to detachFromParent; stays null
     * while the confirm button was not visible after layout.
     */
    private var fingerView: View? = null

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 228)
        }

        /**
         * The callback is assigned directly rather than passed as an argument, so it lives only in
         * this instance.
         */
        fun create(callback: (level: Fragment, success: Boolean, which: Int) -> Unit): FingerprintFragment {
            return FingerprintFragment().apply {
                resultCallback = callback
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FingerprintBinding = FingerprintBinding.inflate(inflater, parent, false)

    override fun onViewReady() {
        super.onViewReady()

        renderState()

        bindClickListeners()
    }

    /**
     * Colors only the appended part: with prefix "Done " and a scene value of 42, the text is
     * "Done 42%" and the span covers indices 5 to 8.
     */
    private fun showPercentMessage(prefix: CharSequence) {
        val percent = AdLifecycle.sceneId()
        val text = "${prefix}${percent}%"
        val span = SpannableString(text).apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), 230))),
                prefix.length, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.messageText.text = span
    }

    /**
     * With a prefix of length 4 and a number of length 3, the second span covers indices 4 to 8,
     * one character past the number.
     */
    private fun showColoredMessage(phoneNumber: CharSequence) {
        val prefix = StringDecryptor.decrypt(byteArrayOf(), 85)
        val suffix = StringDecryptor.decrypt(byteArrayOf(), 97)
        val fullText = prefix + phoneNumber + suffix

        val spannable = SpannableString(fullText)
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecryptor.decrypt(byteArrayOf(), 206))),
            1, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), 222))),
            prefix.length, prefix.length + phoneNumber.length+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.messageText.text = spannable
    }

    /**
     * Position 17 uses the percent form, 23 the colored form, and any other value shows the label
     * as plain text.
     */
    private fun renderState() {
        val info = this@FingerprintFragment.viewModel.adConfig.getScene()
        when(info.position) {
            17 -> showPercentMessage(info.label)
            23 -> showColoredMessage(info.label)
            else -> binding.messageText.text = info.label
        }
        binding.iconImage.setImageResource(this@FingerprintFragment.viewModel.adConfig.iconRes)
        binding.titleText.text = info.title
        binding.confirmButton.text = info.hint
        // GONE rather than INVISIBLE removes the secondary button's space when there is no
        // summary.
        if (!TextUtils.isEmpty(info.summary)) {
            binding.secondaryButton.apply {
                visibility = View.VISIBLE
                text = info.summary
            }

        } else {
            binding.secondaryButton.visibility = View.GONE
        }

        binding.confirmButton.apply {
            // showAt needs the confirm button's final position, so it runs at once only when no
            // layout is pending; otherwise it waits for the next layout pass.
            if (isLaidOut && !isLayoutRequested) {
                if (isVisible) {
                    fingerView = fingerHelper.showAt(binding.contentLayout, binding.confirmButton, 0, 0, 130f)
                }
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                        // Removed on its first call so the pointer view is added at most once, not
                        // on every later layout change.
                        v.removeOnLayoutChangeListener(this)
                        if (isVisible) {
                            fingerView = fingerHelper.showAt(binding.contentLayout, binding.confirmButton, 0, 0, 130f)
                        }
                    }
                })
            }
        }
    }

    private fun closeDialog() {
        this@FingerprintFragment.viewModel.adConfig.close()
    }

    /**
     * Success is always true; which is 1 for confirm and 2 for secondary.
     */
    private fun invokeResultCallback(which: Int) {
        resultCallback?.invoke(this@FingerprintFragment, true, which)
        resultCallback = null
    }

    private fun onSecondActionDone() {
        // Nothing extra to do after the second action.
    }

    private fun bindClickListeners() {
        with(binding) {
            // The callback runs before closeDialog, so the caller is notified while the ad config
            // is still open.
            confirmButton.setOnClickListener {
                invokeResultCallback(1)
                closeDialog()
                // toMutableMap makes a new map, so the added entry leaves the view model's own
                // parameters unchanged.
                val eventParams = this@FingerprintFragment.viewModel.getExtraParams().toMutableMap()
                eventParams[StringDecoder.decode(byteArrayOf(), 196)] = StringDecryptor.decrypt(byteArrayOf(), 20)
                EventDispatcher.dispatchEvent(app.text.decode.StringDecoder.decryptString213(), eventParams)
            }

            // Unlike confirm, this handler does not call closeDialog.
            secondaryButton.setOnClickListener {
                invokeResultCallback(2)
                onSecondActionDone()
                val eventParams = this@FingerprintFragment.viewModel.getExtraParams().toMutableMap()
                eventParams[StringDecryptor.decrypt(byteArrayOf(), 212)] = StringDecryptor.decrypt(byteArrayOf(), 232)
                EventDispatcher.dispatchEvent(app.text.decode.StringDecoder.decryptString213(), eventParams)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelper.detachFromParent(fingerView)
    }

}
