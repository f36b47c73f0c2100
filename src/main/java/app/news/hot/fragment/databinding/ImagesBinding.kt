/*
 * Holds the images_item row's title and summary texts, the images layout and its three image
 * views, each looked up once by id under the row's root.
 */
package app.news.hot.fragment.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.ui.binding.RootBinding
import cn.mtjandroidkc.plpctseasy.R

/** Binding of layout/images_item (app.ui.fontscale.items.ImagesItem). */
class ImagesBinding(component: DataBindingComponent?, root: View) : RootBinding(component, root, 0) {

    val titleText: TextView = root.findViewById(R.id.images_title_text)

    val summaryText: TextView = root.findViewById(R.id.images_summary_text)

    /**
     * Typed as a plain View, so any view type under images_layout is accepted here.
     */
    val imagesLayout: View = root.findViewById(R.id.images_layout)

    val image1: ImageView = root.findViewById(R.id.images_image1)

    val image2: ImageView = root.findViewById(R.id.images_image2)

    val image3: ImageView = root.findViewById(R.id.images_image3)
}
