/*
 * Looks up the reward dialog's countdown close view, title, gold text, ad button and ad container
 * once, using ids from the app.main.core.ui.reward R class, then tags the root and invalidates;
 * inflate hands creation to DataBindingUtil.
 */
package app.main.core.ui.reward.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import app.main.core.ui.reward.R
import app.ui.binding.RootBinding
import com.mc.cpyr.lib_common.widgets.CountDownCloseView

/** Binding of layout/step_reward_dialog (app/ad/dialog/StepRewardDialog); it binds no expression. */
class StepRewardBinding(bindingComponent: DataBindingComponent?, root: View) : RootBinding(bindingComponent, root, 0) {

    @JvmField val closeButton: CountDownCloseView = root.findViewById(R.id.close_button)
    @JvmField val titleText: TextView = root.findViewById(R.id.title_text)
    @JvmField val goldText: TextView = root.findViewById(R.id.gold_text)
    @JvmField val adButton: View = root.findViewById(R.id.ad_button)
    @JvmField val adContainer: FrameLayout = root.findViewById(R.id.ad_container)

    /**
     * Runs after the five lookups above, since Kotlin executes property initializers and init
     * blocks in declaration order.
     */
    init {
        setRootTag(root)
        invalidateAll()
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): StepRewardBinding =
            DataBindingUtil.inflate(inflater, R.layout.step_reward_dialog, root, attachToRoot)
    }
}
