/*
 * Shows a dialog with confirm, cancel and close buttons; only confirm reports a result,
 * BUTTON_POSITIVE, and all three dismiss it. createBinding stores the inflated binding, which
 * onActivityCreated then uses to wire the buttons, so createBinding must run first.
 */
package app.ui.dialog3

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.ui.base.dialog.BaseBindingDialogFragment
import app.main.core.feature.timeline.databinding.DialogBinding
import app.util.crypto.string.decoder.StringCipher

class ActionSheetDialog : BaseBindingDialogFragment<DialogBinding>() {

    /**
     * Set only in createBinding; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogBinding
    override fun getThemeResId(): Int {
        return -1
    }

    override fun getAnimationRes(): Int {
        return -1
    }

    override fun createBackground(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.confirmButton.setOnClickListener {
            notifyResult(DialogInterface.BUTTON_POSITIVE)
            // Dismissing with state loss allowed lets the dialog close even after the host's state
            // has been saved.
            dismissAllowingStateLoss()
        }
        binding.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogBinding {
        return DialogBinding.inflate(
            inflater,
            container, false
        ).also { binding = it }
    }

    companion object {
        init {
            // Runs once, when the companion class is loaded; the decrypted result is discarded.
            StringCipher.decrypt(byteArrayOf(), 95)
        }
    }

}
