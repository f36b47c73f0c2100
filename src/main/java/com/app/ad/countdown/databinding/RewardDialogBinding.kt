/*
 * Holds the gold reward dialog's views as typed fields, looked up once when the binding is built;
 * inflate creates the layout and wraps it.
 */
package com.app.ad.countdown.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.ui.binding.RootBinding
import cn.mtjandroidkc.plpctseasy.R
import com.mc.cpyr.lib_common.widgets.MySelfGoldView

/**
 * Binding of layout/gold_reward_dialog (ad.countdown.dialog.RewardDialogFragment2): the gold view, the gold text,
 * the countdown claim button and the close button.
 */
class RewardDialogBinding(component: DataBindingComponent?, root: View) : RootBinding(component, root, 0) {

    /**
     * Each id must exist in the layout: a missing one makes findViewById return null, and
     * construction throws because these fields are non-null.
     */
    val rewardView: MySelfGoldView = root.findViewById(R.id.gold_view)

    val goldText: TextView = root.findViewById(R.id.reward_text)

    val actionButton: TextView = root.findViewById(R.id.action_button)

    val closeButton: View = root.findViewById(R.id.close_button)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RewardDialogBinding {
            // Inflating with attach set to false lets the parent only supply layout params. The
            // root is added by hand when asked, and the binding gets no component.
            val root = inflater.inflate(R.layout.gold_reward_dialog, parent, false)
            if (attachToParent) parent?.addView(root)
            return RewardDialogBinding(null, root)
        }
    }
}
