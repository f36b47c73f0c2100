/*
 * Finds the wallet page's views once, when the binding is built from an already inflated root;
 * WalletFragment then fills and wires these fixed fields.
 */
package com.game.core.rpg.main.databinding

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RootBinding
import com.game.core.rpg.main.R
import com.game.core.rpg.main.StateLayout

/** Binding of layout/rpg_fragment_wallet (WalletFragment); it binds no expression. */
class WalletBinding(bindingComponent: DataBindingComponent?, root: View) : RootBinding(bindingComponent, root, 0) {

    /**
     * Every lookup runs in the constructor, and a missing id fails there, since these fields are
     * declared non-null.
     */
    @JvmField val titleBar: Toolbar = root.findViewById(R.id.rpg_title_bar)
    /**
     * Showing loading runs this layout's retry listener, so a showLoading before the listener is
     * set only shows the spinner and loads nothing.
     */
    @JvmField val stateLayout: StateLayout = root.findViewById(R.id.rpg_state_layout)
    @JvmField val redTicketText: TextView = root.findViewById(R.id.rpg_red_ticket_text)
    @JvmField val exchangeText: TextView = root.findViewById(R.id.rpg_exchange_text)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.rpg_recycler_view)
    @JvmField val badgeContainer: FrameLayout = root.findViewById(R.id.rpg_badge_container)
    @JvmField val exchangeButton: Button = root.findViewById(R.id.rpg_exchange_button)
    @JvmField val entryButton: Button = root.findViewById(R.id.rpg_entry_button)

    init {
        setRootTag(root)
        invalidateAll()
    }
}
