/*
 * Wraps a view inflated from layout/console_list: its title view and list are looked up once, at
 * construction, and [title] reads and writes the title view's text.
 */
package app.cache.debug.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RootBinding
import cn.mtjandroidkc.plpctseasy.R

/** Binding of layout/console_list (the debug console pages): a title and the list of entries. */
class ConsoleBinding(component: DataBindingComponent?, root: View) : RootBinding(component, root, 0) {

    val titleView: TextView = root.findViewById(R.id.console_title)

    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    /** The console page's model (ConsoleFragment). */
    var viewModel: app.cache.lambdas.ConsoleViewModel? = null

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ConsoleBinding {
            val root = inflater.inflate(R.layout.console_list, parent, false)
            // Inflated unattached so the layout's own root becomes the binding's root; it is then
            // added by hand, and not at all when parent is null.
            if (attachToParent) parent?.addView(root)
            return ConsoleBinding(null, root)
        }
    }
}
