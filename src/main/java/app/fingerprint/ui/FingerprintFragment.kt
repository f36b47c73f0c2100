/*
 * Shows an app-install popup page. It reads the scene config from a view model shared with the
 * host activity, fills in the title, description, button text and cached app icon and name, and
 * places a finger overlay over the action button once that button has been laid out. A click on
 * the button sends a scene-click event and then reports true to the listener. A config of any
 * other type reports false straight away. Because notifyDismiss clears the listener after calling
 * it, each listener given to create is called at most once.
 */
package app.fingerprint.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ads.delay.PopupScenesViewModel
import app.auth.settings.ResultCallback
import app.base.event.EventKeys
import app.base.ui.BaseBindingFragment
import app.cache.debug.EventDispatcher
import app.clean.popup.scenes.model.AppInstallPopupScenes
import app.text.decode.StringDecoder
import app.util.crypto.StringDecryptor
import app.ui.binding3.LifecycleOwner
import com.tz.scenes.utils.FingerHelper

class FingerprintFragment : BaseBindingFragment<LifecycleOwner>() {
    /**
     * Scoped to the activity, so this fragment reads the same adConfig that the host activity has
     * set on its instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[PopupScenesViewModel::class.java]
    }

    /**
     * Built on first use, which is either in bindViews or in onDestroyView. If bindViews returned
     * early, onDestroyView still builds it.
     */
    private val fingerHelper by lazy {
        FingerHelper(
            StringDecryptor.decrypt(byteArrayOf(), 183),
            StringDecoder.decrypt(byteArrayOf(), 141),
            true,
            this
        )
    }
    /**
     * Holds the view returned by showAt. It stays null if the overlay was never shown, and it is
     * passed to detachFromParent either way.
     */
    private var rootView : View? = null
    override fun onViewReady() {
        super.onViewReady()
        bindViews()
        // The click handler is attached even when bindViews has already reported false.
        setupButtonClick()
    }
    private var dismissListener: ResultCallback<Fragment, Boolean>? = null

    private fun notifyDismiss(result: Boolean) {
        dismissListener?.onResult(this, result)
        // Cleared after the call, so a later click or a repeated call does nothing.
        dismissListener = null
    }

    companion object Factory {
        init {
            // Decrypted once when the class loads; the result is not used.
            StringDecryptor.decrypt(byteArrayOf(), 153)
        }

        /**
         * The only shown way to attach a listener. A fragment built any other way never reports a
         * result.
         */
        fun create(listener: ResultCallback<Fragment, Boolean>): FingerprintFragment {
            return FingerprintFragment().apply {
                setDismissListener(this, listener)
            }
        }
        private fun setRootView(fragment: FingerprintFragment, view: View?) {
            fragment.rootView = view
        }
        private fun viewModelOf(fragment: FingerprintFragment): PopupScenesViewModel {
            return  fragment.viewModel
        }
        private fun fingerHelperOf(fragment: FingerprintFragment): FingerHelper {
            return  fragment.fingerHelper
        }
        private fun setDismissListener(fragment: FingerprintFragment, listener: ResultCallback<Fragment, Boolean>) {
            fragment.dismissListener = listener
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LifecycleOwner {
        return LifecycleOwner.inflate(inflater,container,false)
    }

    private fun setupButtonClick() {
        binding.btnAction.setOnClickListener {
            // toMutableMap returns a new map, so the entry added here does not change the view
            // model's params.
            val param = viewModelOf(this).getExtraParams().toMutableMap().apply {
                this[StringDecryptor.decrypt(byteArrayOf(), 4)] = StringDecryptor.decrypt(byteArrayOf(), 175)
            }
            // bus 回调
            EventDispatcher.dispatchEvent(EventKeys.sceneClick(), param)
            // fragment 回调
            notifyDismiss(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs whether or not the overlay was ever shown.
        fingerHelperOf(this).detachFromParent(rootView)
    }

    private fun bindViews() {
        val scene = viewModel.adConfig
        // Past this check, scene is smart-cast, which gives access to cachedApk.
        if (scene !is AppInstallPopupScenes) {
            notifyDismiss(false)
            return
        }
        binding.apply {
            tvTitle.text = viewModel.adConfig.getScene().title
            tvDesc.text = viewModel.adConfig.getScene().label
            btnAction.text = viewModel.adConfig.getScene().hint
        }
        scene.cachedApk?.let { apkInfo ->
            binding.apply {
                ivAppIcon.setImageDrawable(apkInfo.icon)
                tvAppName.text = apkInfo.name
            }
        }
        val view = binding.btnAction
        // The button already has its final position, so the overlay can be placed now. Otherwise
        // placement waits for the next layout pass.
        if (view.isLaidOut && !view.isLayoutRequested) {
            // The overlay is only attached while the fragment is visible. Otherwise rootView stays
            // null.
            if (isVisible) {
                setRootView(this, fingerHelperOf(this).showAt(binding.clRoot, binding.btnAction, fingerSizeDp = 130f))
            }
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    // Removed first, so the overlay is placed once rather than on every later
                    // layout change.
                    v.removeOnLayoutChangeListener(this)
                    if (isVisible) {
                        setRootView(this@FingerprintFragment, fingerHelperOf(this@FingerprintFragment).showAt(binding.clRoot, binding.btnAction, fingerSizeDp = 130f))
                    }
                }
            })
        }
    }

}
