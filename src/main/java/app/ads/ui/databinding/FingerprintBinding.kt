/*
 * Inflates layout/ad_image_item through inflate and looks up the clickable background, logo, title
 * and image once, when it is built. Kotlin null-checks each lookup on assignment, so a missing id
 * throws in the constructor.
 */
package app.ads.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.ui.binding.RootBinding
import cn.mtjandroidkc.plpctseasy.R

/** Binding of layout/ad_image_item (ad.display.AdViewHolder): a native ad's logo, title and image over a clickable background. */
class FingerprintBinding(component: DataBindingComponent?, root: View) : RootBinding(component, root, 0) {

    val clickableView: View = root.findViewById(R.id.ad_clickable)

    val logoView: ImageView = root.findViewById(R.id.ad_logo)

    val titleView: TextView = root.findViewById(R.id.ad_title)

    val imageView: ImageView = root.findViewById(R.id.ad_image)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FingerprintBinding {
            // Parent supplies layout params without attaching; addView attaches the root only when
            // asked and only if parent is non-null.
            val root = inflater.inflate(R.layout.ad_image_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return FingerprintBinding(null, root)
        }
    }
}
