/*
 * Finds six views of an inflated screen layout by id once, when the binding is built, and binds no
 * data, so every rebinding hook is a no-op. Callers create it through inflate and then work with
 * the view properties directly.
 */
package app.ui.binding3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.mtjandroidkc.plpctseasy.R

/**
 * Binding of layout/scenes_app_installed (app.fingerprint.ui.FingerprintFragment).
 */
class LifecycleOwner(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    /**
     * Each lookup runs in the constructor, so if the root lacks this id the non-null property type
     * makes construction fail instead of yielding null.
     */
    val clRoot: FrameLayout = root.findViewById(R.id.cl_root)

    val ivAppIcon: ImageView = root.findViewById(R.id.iv_app_icon)

    val tvAppName: TextView = root.findViewById(R.id.tv_app_name)

    val tvTitle: TextView = root.findViewById(R.id.tv_title)

    val tvDesc: TextView = root.findViewById(R.id.tv_desc)

    val btnAction: Button = root.findViewById(R.id.btn_action)

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() = Unit

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * Static so Java callers can write LifecycleOwner.inflate(...).
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LifecycleOwner =
            DataBindingUtil.inflate(inflater, R.layout.scenes_app_installed, parent, attachToParent)
    }
}
