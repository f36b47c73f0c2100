/*
 * Inflates layout/reward_score_dialog and looks up its four views once, in the constructor. The
 * non-null properties make a layout that lacks an id fail there. closeButton is typed
 * CountDownCloseView, so the layout's close_button must be that widget or the assignment throws a
 * ClassCastException.
 */
package app.ads.reward.databinding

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
 * Binding of layout/reward_score_dialog (app.ads.reward.dialog.RewardAdFragment): the score text, the count-down
 * close button, the cancel button and the native-ad frame.
 */
class RewardDialogBinding(component: DataBindingComponent?, root: View) : RootBinding(component, root, 0) {

    val scoreText: TextView = root.findViewById(R.id.score_text)

    val closeButton: CountDownCloseView = root.findViewById(R.id.close_button)

    val cancelButton: View = root.findViewById(R.id.cancel_button)

    val adContainer: FrameLayout = root.findViewById(R.id.ad_container)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RewardDialogBinding {
            // Inflated against parent but unattached, so the root gets parent-style layout params
            // before the optional addView.
            val root = inflater.inflate(R.layout.reward_score_dialog, parent, false)
            if (attachToParent) parent?.addView(root)
            return RewardDialogBinding(null, root)
        }
    }
}
