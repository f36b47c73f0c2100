/*
 * Exposes the loading dialog's single spinner image. The binding holds no data: every rebind
 * method is a no-op and hasPendingBindings is always false, so the dialog animates the image
 * itself.
 */
package app.ui.binding2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.mtjandroidkc.plpctseasy.R

/**
 * Binding of layout/spinner (app.ui.dialog.LoadingDialogFragment): the turning loading image.
 */
class SpinnerBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    /**
     * Found once at construction; null if the layout has no spinner_view.
     */
    val spinnerView: ImageView = root.findViewById(R.id.spinner_view)

    override fun invalidateAll() = Unit

    /**
     * Always false, so executePendingBindings returns immediately.
     */
    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() = Unit

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * Returns the binding DataBindingUtil builds for layout/spinner, cast to this type by the
         * declared return type.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SpinnerBinding =
            DataBindingUtil.inflate(inflater, R.layout.spinner, parent, attachToParent)
    }
}
