/*
 * Holds the ad banner's views as fields, each found once by id. The ViewDataBinding hooks are
 * overridden as no-ops, so no binding pass ever changes a view. inflate creates the root and
 * attaches it only on request.
 */
package ui.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import cn.mtjandroidkc.plpctseasy.R

/**
 * Binding of layout/ads_banner (ui.banner.BannerFragment): the native ad's media, title, body and logo, and the view
 * that takes its clicks.
 */
class BannerBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    val clickableView: View = root.findViewById(R.id.ad_clickable)

    val mediaContainer: FrameLayout = root.findViewById(R.id.ad_media)

    val titleView: TextView = root.findViewById(R.id.ad_title)

    val bodyView: TextView = root.findViewById(R.id.ad_body)

    val logoView: ImageView = root.findViewById(R.id.ad_logo)

    /**
     * With no pending bindings and an empty executeBindings, executePendingBindings has nothing to
     * run.
     */
    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() = Unit

    /**
     * Returning false means no observed field change triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BannerBinding {
            // Inflates detached. When attachToParent is true but the parent is null, the root is
            // returned unattached.
            val root = inflater.inflate(R.layout.ads_banner, parent, false)
            if (attachToParent) parent?.addView(root)
            return BannerBinding(null, root)
        }
    }
}
