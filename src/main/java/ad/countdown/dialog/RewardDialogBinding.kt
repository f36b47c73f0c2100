/*
 * Inflates layout/reward_dialog and looks up each of its views once, when the binding is built, so
 * the dialogs use them as plain properties. The code here creates it only through inflate, always
 * with a null DataBindingComponent.
 */
package ad.countdown.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.ui.binding.RootBinding
import cn.mtjandroidkc.plpctseasy.R
import com.mc.cpyr.lib_common.widgets.MySelfGoldView

/**
 * Binding of layout/reward_dialog (CountdownAdDialog, RewardDialogFragment3): countdown and close view, the gold
 * view with the reward and multiplier texts, the claim and cancel buttons, the ad container.
 */
class RewardDialogBinding(component: DataBindingComponent?, root: View) : RootBinding(component, root, 0) {

    /**
     * Each findViewById result is a platform type stored in a non-null property, so Kotlin checks
     * it on assignment: a layout missing any of these ids throws in the constructor, not at first
     * use.
     */
    val rootLayout: ViewGroup = root.findViewById(R.id.root_layout)

    val countdownText: TextView = root.findViewById(R.id.countdown_text)

    val closeView: View = root.findViewById(R.id.close_view)

    val goldView: MySelfGoldView = root.findViewById(R.id.gold_view)

    val rewardText: TextView = root.findViewById(R.id.reward_text)

    val multiplierText: TextView = root.findViewById(R.id.multiplier_text)

    val actionButton: TextView = root.findViewById(R.id.action_button)

    val cancelView: View = root.findViewById(R.id.cancel_view)

    val adContainer: FrameLayout = root.findViewById(R.id.ad_container)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RewardDialogBinding {
            // Inflating against parent without attaching gives the root layout params of parent's
            // type; addView then attaches it by hand. A null parent with attachToParent true
            // attaches nothing.
            val root = inflater.inflate(R.layout.reward_dialog, parent, false)
            if (attachToParent) parent?.addView(root)
            return RewardDialogBinding(null, root)
        }
    }
}
