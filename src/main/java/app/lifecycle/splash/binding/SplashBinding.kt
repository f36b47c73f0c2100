/*
 * Exposes the splash progress bar and its label for the caller to update directly; nothing is
 * bound through expressions.
 */
package app.lifecycle.splash.binding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import cn.mtjandroidkc.plpctseasy.R

/**
 * Binding of the splash layout (gve): its progress bar and the text under it.
 */
class SplashBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    val splashProgress: ProgressBar = root.findViewById(R.id.splash_progress)

    val splashProgressTv: TextView = root.findViewById(R.id.splash_progress_tv)

    /**
     * These four no-op overrides fill ViewDataBinding's abstract members, so nothing is ever
     * pending, executed or rebound on a field change.
     */
    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() = Unit

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
