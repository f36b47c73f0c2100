/*
 * Shows a rounded white dialog with an info message and a close button. createBinding stores the
 * inflated layout in binding, which onActivityCreated reads later, so the view must be created
 * first. A boolean argument picks the layout: true shows the content view with one message, and
 * false hides it and shows another. The close button dismisses the dialog with state loss allowed.
 */
package app.ui.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.common.ui.dialog.BaseBindingDialogFragment
import app.common.ui.drawable.RoundedDrawable
import app.ui.binding2.DialogInfoBinding
import app.ui.util2.*
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

class InfoDialogFragment : BaseBindingDialogFragment() {

    lateinit var binding: DialogInfoBinding

    override fun getPeekHeight(): Int {
        // With no attached context, the 316 is returned as raw pixels instead of density pixels.
        return context?.let { app.ui.layout.DensityUtils.dpToPx(it, 316f) } ?: 316
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DialogInfoBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getBackgroundDrawable(): Drawable {
        // The fill colour is opaque white. The 10dp corner radius is applied only when a context
        // is available.
        val drawable = RoundedDrawable(context, 0xFFFFFFFF.toInt())
        context?.let {
            drawable.setRadius(app.ui.layout.DensityUtils.dpToPx(it, 10f))
        }
        return drawable
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the arguments or the key are absent, this falls back to false, which selects the
        // hidden-content branch.
        val payment = arguments?.getBoolean(StringDecryptor.decrypt(byteArrayOf(), 193)) ?: false
        val paymentResponse = if (payment) {
            Idle
        } else {
            binding.content.visibility = View.GONE
            binding.text.setText(StringDecoder.decode(byteArrayOf(),52))
            Success(Unit)
        }

        // Success needs no further work here because the false branch has already set up the
        // views. Idle does the visible-content setup.
        when(paymentResponse) {
            is Success -> paymentResponse.value
            Idle -> {
                binding.content.visibility = View.VISIBLE
                binding.text.setText(StringDecoder.decode(byteArrayOf(),245))
            }
        }.let {
            // The listener is attached whichever branch was taken.
            binding.close.setOnClickListener {
                this.dismissAllowingStateLoss()
            }
        }
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    companion object {
        init {
            StringDecryptor.decrypt(byteArrayOf(), 91)
            StringDecryptor.decrypt(byteArrayOf(), 169)
        }

        /**
         * Stores the flag in the arguments Bundle.
         */
        fun newInstance(payment: Boolean) = InfoDialogFragment().apply {
            arguments = Bundle().also {
                it.putBoolean(StringDecryptor.decrypt(byteArrayOf(), 54),payment)
            }
        }
    }

    private var viewCache: HashMap<Int, View>? = null
    override fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * The cache is cleared after the superclass has torn down the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
