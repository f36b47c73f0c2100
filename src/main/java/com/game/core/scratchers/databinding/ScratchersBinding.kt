/*
 * Inflates layout/scratchers and splits it into an outer binding for the page root and header, and
 * a nested Content binding for the card's views and the GameAwardViewModel handed to it.
 */
package com.game.core.scratchers.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingComponent
import app.game.viewmodel.GameAwardViewModel
import app.ui.binding.RootBinding
import cn.mtjandroidkc.plpctseasy.R
import com.airbnb.lottie.LottieAnimationView
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.sunfusheng.marqueeview.MarqueeView

/** Binding of layout/scratchers (MirorioFragment): the header, and the card's [content]. */
class ScratchersBinding(component: DataBindingComponent?, root: View) : RootBinding(component, root, 0) {

    val rootLayout: ViewGroup = root.findViewById(R.id.rootLayout)

    val header: CommonHeaderToolbar = root.findViewById(R.id.header)

    /**
     * Content is built on the contentLayout view, so its lookups search only inside that subtree;
     * every card id must sit under contentLayout.
     */
    val content = Content(component, root.findViewById(R.id.contentLayout))

    /** The card: its cover, the winners' marquee, the auto switch, the scratch animation and button. */
    class Content(component: DataBindingComponent?, root: View) : RootBinding(component, root, 0) {
        // The cast fails at construction if contentLayout is not a ViewGroup.
        val contentLayout: ViewGroup = root as ViewGroup
        val coverView: View = root.findViewById(R.id.coverView)
        val marquee: MarqueeView = root.findViewById(R.id.marquee)
        val autoSwitch: CompoundButton = root.findViewById(R.id.autoSwitch)
        val lottieView: LottieAnimationView = root.findViewById(R.id.lottieView)
        val scratchButton: View = root.findViewById(R.id.scratchButton)

        // Only held for later reads; setViewModel stores it and binds nothing to the views.
        var viewModel: GameAwardViewModel? = null
            private set

        fun setViewModel(viewModel: GameAwardViewModel?) {
            this.viewModel = viewModel
        }
    }

    companion object {
        @JvmStatic
        fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ScratchersBinding {
            // Inflating detached keeps root as the layout's own root; it is added to parent
            // afterwards only when attachToParent is true and parent is not null.
            val root = inflater.inflate(R.layout.scratchers, parent, false)
            if (attachToParent) parent?.addView(root)
            return ScratchersBinding(null, root)
        }
    }
}
