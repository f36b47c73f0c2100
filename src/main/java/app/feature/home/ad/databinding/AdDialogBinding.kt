/*
 * Holds the ad-card dialog's container view. The companion inflate builds the layout detached,
 * then adds it to the parent itself.
 */
package app.feature.home.ad.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import app.ui.binding.RootBinding
import cn.mtjandroidkc.plpctseasy.R

/** Binding of layout/ad_card_dialog (ad.display.AdDialogFragment): the card the cached native ad is shown in. */
class AdDialogBinding(component: DataBindingComponent?, root: View) : RootBinding(component, root, 0) {

    val card: FrameLayout = root.findViewById(R.id.ad_container)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AdDialogBinding {
            val root = inflater.inflate(R.layout.ad_card_dialog, parent, false)
            // Inflating with attach off and then adding by hand keeps root as the card itself
            // rather than the parent. With no parent, nothing is attached.
            if (attachToParent) parent?.addView(root)
            return AdDialogBinding(null, root)
        }
    }
}
