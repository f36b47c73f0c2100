/*
 * Gives the reward pop dialog its panel, three texts, count-down close button, confirm button and
 * ad frame, found by id once at construction. inflate creates the view directly and tags nothing
 * beyond what RootBinding does.
 */
package app.ui.binding2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.ui.binding.RootBinding
import cn.mtjandroidkc.plpctseasy.R
import com.mc.cpyr.lib_common.widgets.CountDownCloseView

/**
 * Binding of layout/reward_pop_dialog (app.ui.dialog.RewardPopFragment): the reward panel (`rootView`) with its three
 * texts, the count-down close button, the confirm button and the native-ad frame.
 */
class RewardDialogBinding(component: DataBindingComponent?, root: View) : RootBinding(component, root, 0) {

    /**
     * This is the reward panel inside the layout; the binding's own root is still returned by
     * getRoot.
     */
    val rootView: View = root.findViewById(R.id.reward_panel)

    val firstText: TextView = root.findViewById(R.id.first_text)

    val secondText: TextView = root.findViewById(R.id.second_text)

    val thirdText: TextView = root.findViewById(R.id.third_text)

    val closeButton: CountDownCloseView = root.findViewById(R.id.close_button)

    val confirmButton: View = root.findViewById(R.id.confirm_button)

    /**
     * The container the dialog places a native ad in.
     */
    val frame: FrameLayout = root.findViewById(R.id.ad_container)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RewardDialogBinding {
            // Inflating with false returns the dialog view itself, which the constructor needs to
            // find the ids in.
            val root = inflater.inflate(R.layout.reward_pop_dialog, parent, false)
            // With a null parent the view is left unattached even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return RewardDialogBinding(null, root)
        }
    }
}
