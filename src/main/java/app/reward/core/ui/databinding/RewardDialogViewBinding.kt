/*
 * Holds the reward dialog's views, each looked up by id once when the binding is built, so each
 * property keeps the same view for the binding's life. inflate never lets the inflater attach the
 * view and does the attaching itself; the binding is made with no data-binding component.
 */
package app.reward.core.ui.databinding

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
 * Binding of layout/gold_reward_ad_dialog (ad.countdown.dialog.RewardDialogFragment): the dialog's container, the
 * countdown, the gold view with the reward text, the claim button and the native-ad frame.
 */
class RewardDialogViewBinding(component: DataBindingComponent?, root: View) : RootBinding(component, root, 0) {

    /**
     * findViewById runs during construction. A missing id fails at once, because the property's
     * declared type is non-null.
     */
    val dialogContainer: ViewGroup = root.findViewById(R.id.root_layout)

    val countdownText: TextView = root.findViewById(R.id.countdown_text)

    val goldView: MySelfGoldView = root.findViewById(R.id.gold_view)

    val rewardAmountText: TextView = root.findViewById(R.id.reward_text)

    val claimButton: TextView = root.findViewById(R.id.action_button)

    val adContainer: FrameLayout = root.findViewById(R.id.ad_container)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RewardDialogViewBinding {
            // With attach set to false, inflate returns the layout's own root rather than the
            // parent, and the binding needs that root.
            val root = inflater.inflate(R.layout.gold_reward_ad_dialog, parent, false)
            // When attachToParent is true but the parent is null, the view stays detached and no
            // error is raised.
            if (attachToParent) parent?.addView(root)
            return RewardDialogViewBinding(null, root)
        }
    }
}
