/*
 * Shows a Lottie animation with a title and subtitle from the activity-scoped view model's scene
 * config, then reports a true result after a delay. The callback is stored by newInstance, the
 * texts are bound in onViewReady, and initData logs an event, starts the delayed result and plays
 * the animation.
 */
package app.popup.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ads.delay.PopupScenesViewModel
import app.auth.settings.ResultCallback
import app.common.event.TrackerBridge
import app.ui.binding3.LottieLayoutBinding
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import common.init.Bootstrap
import app.base.ui.BaseBindingFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 功能：展示弹窗结果的动画与文案，延迟后回调结果。
 */
class PopupScenesResultFragment : BaseBindingFragment<LottieLayoutBinding>() {

    /**
     * Runs once when the class is initialized, so before any instance is created through
     * newInstance.
     */
    companion object {
        init {
            Bootstrap.ensureInitialized()
        }

        /**
         * This is the only place the callback is set; an instance created any other way keeps it
         * null, and dismissWithResult then reports nothing.
         */
        fun newInstance(callback: ResultCallback<Fragment, Boolean>): PopupScenesResultFragment {
            return PopupScenesResultFragment().apply {
                resultCallback = callback
            }
        }
    }

    /**
     * Scoped to the host activity, so its state is shared with that activity's other users; first
     * access needs the fragment attached, or requireActivity throws.
     */
    private val viewModel: PopupScenesViewModel by lazy {
        ViewModelProvider(requireActivity())[PopupScenesViewModel::class.java]
    }
    private var resultCallback: ResultCallback<Fragment, Boolean>? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LottieLayoutBinding {
        return LottieLayoutBinding.inflate(inflater, container, false)
    }

    override fun onViewReady() {
        super.onViewReady()
        bindTexts()
    }

    private fun bindTexts() {
        val result = viewModel.adConfig.getScene()
        binding.subtitleText.text = result.footer
        binding.titleText.text = result.note
    }

    private fun loadAnimation() {
        with(binding.lottieView) {
            imageAssetsFolder = StringDecryptor.decrypt(byteArrayOf(), 127)
            setAnimation(StringDecryptor.decrypt(byteArrayOf(), 72))
            playAnimation()
        }
    }

    override fun initData() {
        TrackerBridge.trackEvent(
            viewModel.popupInfo.from,
            mapOf(StringDecoder.decode(byteArrayOf(), 28) to StringDecoder.decode(byteArrayOf(), 188))
        )
        // 按配置的秒数延迟后回调结果
        uiScope.launch {
            // retryCount is read as seconds: 3 gives 3000 ms, and 0 or less resumes at once.
            delay(viewModel.popupInfo.retryCount * 1000L)
            dismissWithResult()
        }
        loadAnimation()
    }


    private fun dismissWithResult() {
        // The callback is cleared after use, so a repeated call reports nothing.
        resultCallback?.onResult(this, true)
        resultCallback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
