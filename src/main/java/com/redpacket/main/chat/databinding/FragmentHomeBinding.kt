/*
 * Looks up each view of the home layout once, when the binding is built, and exposes it as a
 * field, so a missing id fails here rather than at first use. The binding keeps no expressions:
 * its update hooks all do nothing, so the page code sets the views itself.
 */
package com.redpacket.main.chat.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.redpacket.main.chat.R
import com.redpacket.main.chat.viewmodel.HomeViewModel
import com.redpacket.main.chat.widget.StateLayout

/**
 * Binding of layout/fragment_home (com.mc.cpyr.chat.ui.HomeFragment): the chat list in its state layout, the amount,
 * its two animations, the help button, and the page's view model [vm].
 */
class FragmentHomeBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    val container: FrameLayout = root.findViewById(R.id.container)

    val stateLayout: StateLayout = root.findViewById(R.id.stateLayout)

    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    val unreadCount: TextView = root.findViewById(R.id.unreadCount)

    val lottieView: LottieAnimationView = root.findViewById(R.id.lottieView)

    val helpButton: ImageView = root.findViewById(R.id.helpButton)

    val animView: LottieAnimationView = root.findViewById(R.id.animView)

    /**
     * Only held for the page; assigning it updates no view, since executeBindings does nothing.
     */
    var vm: HomeViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() = Unit

    /**
     * False, so a change in an observed object never marks this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
