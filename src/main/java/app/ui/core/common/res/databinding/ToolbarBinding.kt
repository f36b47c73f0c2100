/*
 * Holds a toolbar's container, back button, title and subtitle views, each found by id once when
 * the binding is built. It binds no data, so callers set text and listeners on these views
 * directly.
 */
package app.ui.core.common.res.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import cn.mtjandroidkc.plpctseasy.R

/**
 * Binding of layout/text_toolbar (com.mc.cpyr.running.common.widgets.TextToolbar): the bar, its
 * back button, title and subtitle.
 */
class ToolbarBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    val container: ConstraintLayout = root.findViewById(R.id.container)

    /**
     * If the view under this id isn't a TextView, construction fails on the cast.
     */
    val backButton: TextView = root.findViewById(R.id.back_button)

    val titleView: TextView = root.findViewById(R.id.title_view)

    val subtitleView: TextView = root.findViewById(R.id.subtitle_view)

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() = Unit

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
