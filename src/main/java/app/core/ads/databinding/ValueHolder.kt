/*
 * Holds the five views of the scenes popup layout, each looked up by id when the binding is
 * constructed. The layout binds no variables, so the binding overrides do nothing. `inflate` gives
 * Java callers a static entry that goes through DataBindingUtil.
 */
package app.core.ads.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.mtjandroidkc.plpctseasy.R

/**
 * Binding of layout/scenes_popup (com.tz.scenes.impl.ui.popup.ui.PopupScenesFragment).
 */
class ValueHolder(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    /**
     * Property initialisers run in declaration order, after the ViewDataBinding constructor has
     * taken the root.
     */
    val rewardContainer: FrameLayout = root.findViewById(R.id.reward_container)

    val fragmentContainer: FrameLayout = root.findViewById(R.id.fragment_container)

    val adFrame: FrameLayout = root.findViewById(R.id.ad_frame)

    val closeButton: ImageView = root.findViewById(R.id.close_button)

    val actionButton: Button = root.findViewById(R.id.action_button)

    /**
     * Nothing is bound, so there is never a pending binding to run or a field change to react to.
     */
    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() = Unit

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * Callable from Java as ValueHolder.inflate without naming the companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ValueHolder =
            DataBindingUtil.inflate(inflater, R.layout.scenes_popup, parent, attachToParent)
    }
}
