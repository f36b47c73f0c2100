/*
 * Holds the font_preview_item row's title text, image and summary text, each looked up once by id
 * under the row's root after RootBinding's constructor returns.
 */
package app.news.hot.fragment.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.ui.binding.RootBinding
import cn.mtjandroidkc.plpctseasy.R

/** Binding of layout/font_preview_item (app.ui.fontscale.items.FontPreviewItem). */
class FontPreviewBinding(component: DataBindingComponent?, root: View) : RootBinding(component, root, 0) {

    val titleText: TextView = root.findViewById(R.id.preview_title_text)

    val image: ImageView = root.findViewById(R.id.preview_image)

    val summaryText: TextView = root.findViewById(R.id.preview_summary_text)
}
