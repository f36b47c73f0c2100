/*
 * Inflates layout/ad_interstitial_dialog and looks up the container, the loading view and the
 * close button when it is built. The property names differ from the layout ids: closeButton reads
 * close_view and container reads ad_container.
 */
package app.ad.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import app.ui.binding.RootBinding
import cn.mtjandroidkc.plpctseasy.R

/**
 * Binding of layout/ad_interstitial_dialog (ad.dialog.fragment.AdDialogFragment): the interstitial's container, the
 * loading view shown until the ad is, and the close button.
 */
class AdDialogBinding(component: DataBindingComponent?, root: View) : RootBinding(component, root, 0) {

    val container: FrameLayout = root.findViewById(R.id.ad_container)

    val loadingView: View = root.findViewById(R.id.ad_loading)

    val closeButton: View = root.findViewById(R.id.close_view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AdDialogBinding {
            // The root is inflated unattached so parent's layout params apply. With attachToParent
            // true and a null parent nothing is attached, yet the binding is still returned.
            val root = inflater.inflate(R.layout.ad_interstitial_dialog, parent, false)
            if (attachToParent) parent?.addView(root)
            return AdDialogBinding(null, root)
        }
    }
}
