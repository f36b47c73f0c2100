/*
 * Gives one sample item typed access to its text, image and plain views, each found by id once
 * when the binding is built.
 */
package app.ui.fontscale.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.ui.binding.RootBinding
import cn.mtjandroidkc.plpctseasy.R

/** Binding of layout/font_scale_sample_item (app.ui.fontscale.items.FontScaleSampleItem). */
class FontScaleSampleItemBinding(component: DataBindingComponent?, root: View) : RootBinding(component, root, 0) {

    val contentText: TextView = root.findViewById(R.id.sample_content_text)

    val coverImage: ImageView = root.findViewById(R.id.sample_cover_image)

    /**
     * Typed as plain View, so any view class under the divider and close-button ids fits and no
     * cast can fail for them.
     */
    val divider: View = root.findViewById(R.id.sample_divider)

    val nameText: TextView = root.findViewById(R.id.sample_name_text)

    val extraText: TextView = root.findViewById(R.id.sample_extra_text)

    val avatarImage: ImageView = root.findViewById(R.id.sample_avatar_image)

    val actionButton: TextView = root.findViewById(R.id.sample_action_button)

    val closeButton: View = root.findViewById(R.id.sample_close_button)
}
