/*
 * Binding of the step gold reward dialog layout: three views found by id, with no variables or
 * expressions. Instances come from DataBindingUtil.inflate.
 */
package core.app.running.module.stepreward.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import app.ui.binding.RootBinding
import core.app.running.module.stepreward.R

/** Binding of layout/step_gold_reward_dialog (GoldRewardDialog); it binds no expression. */
class GoldRewardBinding(bindingComponent: DataBindingComponent?, root: View) : RootBinding(bindingComponent, root, 0) {

    /**
     * Non-null Kotlin fields, so a layout missing any of these ids throws when the binding is
     * built.
     */
    @JvmField val titleText: TextView = root.findViewById(R.id.title_text)
    @JvmField val goldText: TextView = root.findViewById(R.id.gold_text)
    @JvmField val confirmButton: View = root.findViewById(R.id.confirm_button)

    /**
     * setRootTag tags the root with this binding so it can be found from the view, and
     * invalidateAll requests the first rebind, which has nothing to bind here.
     */
    init {
        setRootTag(root)
        invalidateAll()
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): GoldRewardBinding =
            DataBindingUtil.inflate(inflater, R.layout.step_gold_reward_dialog, root, attachToRoot)
    }
}
