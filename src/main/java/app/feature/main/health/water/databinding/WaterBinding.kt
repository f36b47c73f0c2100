/*
 * Binds the water-tracking screen's views by direct id lookup, with no variables or expressions.
 * inflate goes through DataBindingUtil, which creates the binding class mapped to the water
 * layout, so that mapping must yield this class.
 */
package app.feature.main.health.water.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.mtjandroidkc.plpctseasy.R
import com.mc.cpyr.running.common.widgets.TextToolbar

/**
 * Binding of layout/water (WaterFragment): title bar and title, today's progress, percent and
 * count, the drink button, today's drinks and the ad container.
 */
class WaterBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    val titleBar: TextToolbar = root.findViewById(R.id.title_bar)

    val titleText: TextView = root.findViewById(R.id.title_text)

    val progressView: FrameLayout = root.findViewById(R.id.progress_view)

    val percentText: TextView = root.findViewById(R.id.percent_text)

    val countText: TextView = root.findViewById(R.id.count_text)

    val actionButton: Button = root.findViewById(R.id.action_button)

    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    val adContainer: FrameLayout = root.findViewById(R.id.ad_container)

    /**
     * With nothing bound, invalidating, pending checks and executing have no work. These four
     * overrides fill ViewDataBinding's abstract members as no-ops.
     */
    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() = Unit

    /**
     * Returning false reports that no observed field change needs a rebind, since this binding
     * observes none.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * Unlike the hand-attached bindings, attaching is left to DataBindingUtil, which honours
         * attachToParent itself.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WaterBinding =
            DataBindingUtil.inflate(inflater, R.layout.water, parent, attachToParent)
    }
}
