/*
 * Shows a loading dialog whose spinner view turns without end. createBinding inflates the layout
 * and stores it in spinnerBinding. startSpinnerAnimation reads that binding once onActivityCreated
 * runs, so the binding must already exist by then. onStart adjusts the window so it stays flagged
 * to dim without darkening anything.
 */
package app.ui.dialog

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import app.base.dialog.BaseBindingDialogFragment
import app.ui.binding2.SpinnerBinding
import app.ui.util2.ViewAnimUtils
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

class LoadingDialogFragment : BaseBindingDialogFragment() {
    /**
     * Set in createBinding and null before then, in which case the animator is given a null
     * target.
     */
    private var spinnerBinding: SpinnerBinding? = null

    override fun getBackgroundDrawable(): Drawable = ColorDrawable(Color.TRANSPARENT)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ViewAnimUtils.disableDismiss(this)
        // Delivers -1 as the result straight away, before the spinner starts.
        deliverResult(-1)
        startSpinnerAnimation()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.attributes?.apply {
            // A zero dim amount with the dim-behind flag set: the window is flagged to dim, but
            // nothing darkens.
            dimAmount = 0f
            flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        }?.also {
            window.attributes = it
        }
    }

    private fun startSpinnerAnimation() {
        // Animates the property named by the decoded string from 0 to 360 over 2500 ms and repeats
        // forever, so one full turn takes 2.5 seconds.
        val animator = ObjectAnimator.ofFloat(
            spinnerBinding?.spinnerView,
            StringDecoder.decode(byteArrayOf(), 96),
            0f,
            360f
        )
        animator.duration = 2500L
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.start()
    }

    override fun getAnimationStyle(): Int = -1

    override fun getDialogTheme(): Int = -1

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SpinnerBinding =
        SpinnerBinding.inflate(inflater, container, false).also {
            spinnerBinding = it
        }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            // Result intentionally unused.
            StringDecryptor.decrypt(byteArrayOf(), 47)
        }
    }
}
