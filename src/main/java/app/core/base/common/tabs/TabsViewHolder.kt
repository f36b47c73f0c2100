package app.core.base.common.tabs

import androidx.viewpager.widget.ViewPager
import app.core.base.common.tabs.model.MenuEntry
import com.google.android.material.tabs.TabLayout

/** What a tabs host hands to the manager of its tabs: its views and the tabs it wants. */
interface TabsViewHolder {

    fun tabLayout(): TabLayout

    fun viewPager(): ViewPager

    /** The tabs the host wants, in order; null or empty when it has none. */
    fun tabs(): List<MenuEntry>?

    /** Called when the tab at [position] is selected. */
    fun updateSelection(position: Int, entry: MenuEntry) {
    }

    /** Called after the tabs shown have been replaced. */
    fun notifyTabsChanged() {
    }
}
