package cn.mtjandroidkc.plpctseasy

import androidx.viewpager.widget.ViewPager
import app.arch.base.android.ui.activity.BankInfo
import app.core.base.common.tabs.TabsViewHolder
import app.core.base.common.tabs.model.MenuEntry
import app.ui.tabs.TabBadgeHelper
import app.util.Marker
import com.google.android.material.tabs.TabLayout
import com.tz.gg.kits.newtab.TabsManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The main screen the splash opens: the tab bar and the pages it switches between. Its tabs are
 * the remote config's tab slots (TabBadgeHelper.collectItems); a tab shows once its page is made.
 * Its first resume is the app's first time in the foreground for the ad layer (ForegroundTracker's [Marker] page).
 */
class MainActivity : BankInfo(), TabsViewHolder, Marker {

    private val entries = sortedMapOf<Int, MenuEntry>()
    private val pages = CompositeDisposable()

    override fun initContentView() {
        setContentView(R.layout.activity_main)
    }

    override fun loadFragment() {
        val tabsManager = TabsManager(this, this)
        tabsManager.init()
        TabBadgeHelper.collectItems().forEachIndexed { slot, tab ->
            tab ?: return@forEachIndexed
            // a loader may throw while it builds its stream: that too reaches the error consumer, and the other tabs stay
            pages.add(Observable.defer { TabBadgeHelper.createFragment(this, tab) }.take(1).observeOn(getScheduler()).subscribe({ page ->
                entries[slot] = MenuEntry(slot, tab.type, loader = { page })
                tabsManager.refreshTabs()
            }, Throwable::printStackTrace))
        }
    }

    override fun onDestroy() {
        pages.dispose()
        super.onDestroy()
    }

    override fun tabLayout(): TabLayout = findViewById(R.id.main_tabs)

    override fun viewPager(): ViewPager = findViewById(R.id.main_pager)

    override fun tabs(): List<MenuEntry> = entries.values.toList()
}
