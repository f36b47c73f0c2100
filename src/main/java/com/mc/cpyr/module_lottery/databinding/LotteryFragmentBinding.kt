/*
 * Inflates layout/lottery_fragment into an outer binding for the wallet and flying coin, plus a
 * nested Content binding scoped to contentLayout for the wheel's views; the fragment stores its
 * LotteryViewModel here through setVm.
 */
package com.mc.cpyr.module_lottery.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RootBinding
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.mvvm.view.widgets.ResidueDegreeView
import com.mc.cpyr.module_lottery.mvvm.viewmodel.LotteryViewModel

/** Binding of layout/lottery_fragment (LotteryFragment): the wallet, the flying coin and its layer, the wheel's [content]. */
class LotteryFragmentBinding(component: DataBindingComponent?, root: View) : RootBinding(component, root, 0) {

    val coinLayout: ViewGroup = root.findViewById(R.id.coinLayout)
    val walletView: CommonUserWalletView = root.findViewById(R.id.walletView)
    val coinView: View = root.findViewById(R.id.coinView)
    /**
     * Content looks its ids up inside contentLayout only, so they must lie in that view; it is
     * built during the outer constructor, after the three outer lookups.
     */
    val content = Content(component, root.findViewById(R.id.contentLayout))

    /**
     * Only held for later reads; setVm stores it and binds nothing to the views.
     */
    var vm: LotteryViewModel? = null
        private set

    fun setVm(vm: LotteryViewModel?) {
        this.vm = vm
    }

    /** The wheel: draws left and the auto switch, the dial, its start button and guide, the prizes, the banner. */
    class Content(component: DataBindingComponent?, root: View) : RootBinding(component, root, 0) {
        val residueView: ResidueDegreeView = root.findViewById(R.id.residueView)
        val dialView: View = root.findViewById(R.id.dialView)
        val startButton: View = root.findViewById(R.id.startButton)
        val guideView: View = root.findViewById(R.id.guideView)
        val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
        val adContainer: ViewGroup = root.findViewById(R.id.adContainer)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LotteryFragmentBinding {
            // Inflating detached keeps root as the layout's own root, then it is added to parent
            // only when attachToParent is true and parent is not null.
            val root = inflater.inflate(R.layout.lottery_fragment, parent, false)
            if (attachToParent) parent?.addView(root)
            return LotteryFragmentBinding(null, root)
        }
    }
}
