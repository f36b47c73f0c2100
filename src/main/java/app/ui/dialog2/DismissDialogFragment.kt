/*
 * Shows an ItemBinding layout as a dialog over a transparent ColorDrawable(0) background. The
 * close and confirm buttons both dismiss it, and result code -1 is set whenever its view is
 * destroyed.
 */
package app.ui.dialog2

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.BaseBindingDialogFragment
import app.ui.databinding.ItemBinding
import app.util.crypto.StringCipher

class DismissDialogFragment : BaseBindingDialogFragment<ItemBinding>() {
    /**
     * Assigned only in createBinding, so reading it before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemBinding

    override fun getDialogStyle() = -1

    override fun getDialogTheme() = -1

    override fun getBackgroundDrawable(): Drawable = ColorDrawable(0)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.btnClose.setOnClickListener {
            // Unlike dismiss, this does not throw if the host's state is already saved.
            dismissAllowingStateLoss()
        }
        binding.btnConfirm.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        // Set before super, so it runs however the dialog closed.
        setResultCode(-1)
        super.onDestroyView()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ItemBinding.inflate(inflater, container, false).also { binding = it }

    companion object {
        /**
         * Runs once when the class is initialized, and the returned value is not kept.
         */
        init {
            StringCipher.decrypt(byteArrayOf(), 105)
        }
    }
}
