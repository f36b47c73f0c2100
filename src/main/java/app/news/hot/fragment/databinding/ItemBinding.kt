/*
 * Holds the item_share_text row's title, summary and subtitle texts, each looked up once by id
 * under the row's root after RootBinding's constructor returns.
 */
package app.news.hot.fragment.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.ui.binding.RootBinding
import cn.mtjandroidkc.plpctseasy.R

/** Binding of layout/item_share_text (app.ui.fontscale.items.TextItemDelegate). */
class ItemBinding(component: DataBindingComponent?, root: View) : RootBinding(component, root, 0) {

    val title: TextView = root.findViewById(R.id.share_title)

    val summary: TextView = root.findViewById(R.id.share_summary)

    val subtitle: TextView = root.findViewById(R.id.share_subtitle)
}
