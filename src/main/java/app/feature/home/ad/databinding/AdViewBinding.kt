/*
 * Looks up a native ad card's views once, at construction, so callers fill the logo, texts and
 * media through fields. The companion inflate creates the card detached and attaches it only on
 * request.
 */
package app.feature.home.ad.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.ui.binding.RootBinding
import cn.mtjandroidkc.plpctseasy.R

/**
 * Binding of layout/ad_view_card (app.ad.dialog.content.AdViewHolder): a native ad's logo, title, body, media and
 * call-to-action, over a clickable background.
 */
class AdViewBinding(component: DataBindingComponent?, root: View) : RootBinding(component, root, 0) {

    /**
     * Every lookup runs during construction, so the layout must hold all six ids.
     */
    val clickable: View = root.findViewById(R.id.ad_clickable)

    val logo: ImageView = root.findViewById(R.id.ad_logo)

    val title: TextView = root.findViewById(R.id.ad_title)

    val body: TextView = root.findViewById(R.id.ad_body)

    val mediaContainer: FrameLayout = root.findViewById(R.id.ad_media)

    val callToAction: TextView = root.findViewById(R.id.ad_call_to_action)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AdViewBinding {
            val root = inflater.inflate(R.layout.ad_view_card, parent, false)
            // Added by hand so root stays the card, not the parent that an attaching inflate would
            // return. A null parent skips the add.
            if (attachToParent) parent?.addView(root)
            return AdViewBinding(null, root)
        }
    }
}
