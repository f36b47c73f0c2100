/*
 * Base class for full-screen dialogs that are modal, transparent and dimmed, and that show only
 * when a remote flag and an agreement check both allow it. When the base fragment asks for a
 * binding, createBinding first locks the dialog against cancelling and then stores the subclass's
 * inflated binding in binding. The binding cannot be read before createBinding runs. Subclasses
 * only supply inflateBinding.
 */
package ad.countdown.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import ad.agreement.EuaConfig
import ad.config.remote.RemoteConfigManager
import base.ui.dialog.BaseBindingDialogFragment
import base.ui.resource.DialogResources

abstract class BaseBindingDialog<T : ViewDataBinding> : BaseBindingDialogFragment() {
    /**
     * Set only in createBinding. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    override fun getLayoutRes(): Int {
        return DialogResources.layoutRes()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // Runs before inflation. Each call inside is null-safe, so nothing is set if the dialog
        // does not exist yet.
        configureDialog()
        binding = inflateBinding(inflater, container)
        return binding
    }

    override fun getThemeRes(): Int {
        return DialogResources.themeRes()
    }

    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val windowParams = window?.attributes
        // 0.8 darkens what lies behind the dialog to 80 percent.
        windowParams?.dimAmount = 0.8f
        if (window != null) {
            // The changed attributes are assigned back so the window applies the new dim.
            window.attributes = windowParams
        }
    }

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    /**
     * Both conditions must hold. If the remote flag is off or the agreement check fails, show does
     * nothing.
     */
    fun canShowAd() = RemoteConfigManager.getConfigList().autoUpdateEnabled &&
            EuaConfig.checkEuaAgreement()

    // Makes the dialog modal: no cancel, no outside touch, and the back key is consumed.
    fun configureDialog() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // Returning true for the back key consumes it. Other keys return false and are handled as
        // usual.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }


    override fun show(manager: FragmentManager, tag: String?) {
        // Returns silently, with no callback and no error, when showing is not allowed.
        if (!canShowAd()) return
        super.show(manager, tag)
    }
}
