/*
 * Inflates the popup layout itself, without DataBindingUtil, and looks up three views by id into
 * fields. No binding component is passed to the base.
 */
package ui.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.ui.binding.RootBinding
import cn.mtjandroidkc.plpctseasy.R

/**
 * Binding of layout/ad_popup_dialog (ad.countdown.dialog.AdPopupFragment): the countdown text, the watch-video
 * button (`HistoryItem`) and the close button shown when the countdown ends.
 */
class AdDialogBinding(component: DataBindingComponent?, root: View) : RootBinding(component, root, 0) {

    val countdownText: TextView = root.findViewById(R.id.countdown_text)

    @Suppress("PropertyName")
    val HistoryItem: TextView = root.findViewById(R.id.action_button)

    val closeButton: View = root.findViewById(R.id.close_view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AdDialogBinding {
            // Inflates detached and adds the root afterwards only when asked.
            val root = inflater.inflate(R.layout.ad_popup_dialog, parent, false)
            // With attachToParent true and a null parent, the root stays unattached and the caller
            // must add it.
            if (attachToParent) parent?.addView(root)
            return AdDialogBinding(null, root)
        }
    }
}
