/*
 * Holds the step screen's views by id: the title bar, the text views for the selected day's steps,
 * distance and minutes, the list of day bars and the frame that holds the ad. Each view is found
 * once from the root when the binding is built, so the layout must contain every id or
 * construction fails. inflate creates the binding through DataBindingUtil.
 */
package app.walkrun.core.module.step.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RootBinding
import cn.mtjandroidkc.plpctseasy.R
import com.mc.cpyr.running.common.widgets.TextToolbar

/**
 * Binding of layout/fragment_step (StepFragment): title bar, the selected day's steps, distance and
 * minutes, the days' bars, the ad container.
 */
class FragmentStepBinding(component: DataBindingComponent?, root: View) : RootBinding(component, root, 0) {

    val titleBar: TextToolbar = root.findViewById(R.id.title_bar)

    val stepCountText: TextView = root.findViewById(R.id.step_count_text)

    val distanceText: TextView = root.findViewById(R.id.distance_text)

    val minutesText: TextView = root.findViewById(R.id.minutes_text)

    /**
     * The list that shows the days' bars.
     */
    val stepRecycler: RecyclerView = root.findViewById(R.id.step_recycler)

    /**
     * The frame the ad view is put into.
     */
    val adContainer: FrameLayout = root.findViewById(R.id.ad_container)

    companion object {
        // When attachToParent is false, the caller adds the root to the parent itself.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentStepBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_step, parent, attachToParent)
    }
}
