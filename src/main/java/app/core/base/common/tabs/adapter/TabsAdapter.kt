package app.core.base.common.tabs.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import app.core.base.common.tabs.model.MenuEntry

/** Pages of the tabs: one per [MenuEntry], showing the entry's loaded fragment. */
class TabsAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val entries = mutableListOf<MenuEntry>()

    /** The tabs shown, in order. */
    fun items(): List<MenuEntry> = entries

    /** Replaces the tabs shown. */
    fun update(items: List<MenuEntry>?) {
        entries.clear()
        if (items != null) entries.addAll(items)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = entries.size

    override fun getItem(position: Int): Fragment =
        checkNotNull(entries[position].fragment) { "no page loaded for ${entries[position]}" }

    // A tab keeps its page when the tabs around it change.
    override fun getItemId(position: Int): Long = entries[position].type.toLong()

    override fun getItemPosition(obj: Any): Int {
        val index = entries.indexOfFirst { it.fragment === obj }
        return if (index >= 0) index else PagerAdapter.POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence = entries[position].name
}
