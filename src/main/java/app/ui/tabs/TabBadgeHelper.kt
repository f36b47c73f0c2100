package app.ui.tabs

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.arch.base.android.ui.activity.BankInfo
import app.cache.debug.DeviceUtils
import app.ads.provider.RemoteConfigStore
import app.ads.config.remote.TabConfig.TabInfo
import news.fragment.loader.FragmentLoader
import news.fragment.loader.FragmentLoader2
import app.ui.badge.BadgeSetter
import app.core.base.common.tabs.model.MenuEntry
import app.util.log.Logger
import app.util.crypto.strings.codec.StringDecoder.decode
import app.util.crypto.StringDecryptor.Companion.decrypt2
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.core.Observable

/**
 * Dynamic tab management helper.
 *
 * This utility class handles :
 * 1. Filtering tabs based on availability
 * 2. Loading fragments for available tabs
 * 3. Finding tabs by type
 * 4. Setting tab badges on the tab views
 * 5. Broadcasting tab update events
 */
object TabBadgeHelper {

    val instance: TabBadgeHelper get() = this

    init {
        // Result unused; the call is made for its side effects
        decrypt2(byteArrayOf(), 124)
    }

    /**
     * Find the first tab that matches the specified type.
     */
    fun findFirstByType(type: String): TabInfo? {
        return findInListByType(collectItems(), type)
    }

    /**
     * Find a tab in the specified list that matches the given type.
     */
    fun findInListByType(list: List<TabInfo?>, type: String): TabInfo? {
        for (item in list) {
            val tab = item
            if (tab?.type == type) return tab
        }
        return null
    }

    /**
     * Find the index of the first entry with the specified type.
     *
     * @return index of the entry with the specified type, -1 if not found
     */
    fun indexOfType(entries: List<MenuEntry>, type: Int): Int {
        var i = 0
        for (entry in entries) {
            if (entry.type == type) return i
            i++
        }
        return -1
    }

    /**
     * Broadcast tab update event via LocalBroadcastManager.
     *
     * @param tag tab identifier put in the broadcast
     * @param position position value put in the broadcast
     */
    fun broadcastTabUpdate(context: Context, tag: Int, position: Int) {
        Logger.logInfo(
            decrypt2(
                byteArrayOf(),
                4,
            ),
            decode(
                byteArrayOf(),
                211,
            ) + tag + decrypt2(byteArrayOf(), 184) + position,
        )
        val intent = Intent(decode(byteArrayOf(), 30))
        intent.putExtra(decrypt2(byteArrayOf(), 187), tag)
        intent.putExtra(decrypt2(byteArrayOf(), 230), position)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Create a fragment instance for the given tab.
     *
     * @param activity host activity used to initialize the fragment
     * @param tab tab configuration containing type and configuration data
     * @param forceRefresh flag passed on to the loader
     * @return stream that emits the created fragment or an error
     */
    fun createFragment(
        activity: FragmentActivity,
        tab: TabInfo,
        forceRefresh: Boolean = true,
    ): Observable<Fragment> {
        val type: String = tab.type
        when (type) {
            decrypt2(
                byteArrayOf(),
                87,
            ) -> {
                if (activity !is BankInfo) {
                    return Observable.error(IllegalStateException(decode(byteArrayOf(), 240)))
                }
                return FragmentLoader2(activity, tab).toObservable()
            }
            decode(
                byteArrayOf(),
                87,
            ) -> {
                if (DeviceUtils.isRestricted()) {
                    return Observable.error(
                        IllegalStateException(
                            decrypt2(
                                byteArrayOf(),
                                104,
                            ),
                        ),
                    )
                }
                return FragmentLoader(tab, activity, forceRefresh, false).createFragment()
            }
        }
        // Unknown tab type
        return Observable.error(IllegalStateException(decrypt2(byteArrayOf(), 176)))
    }

    /**
     * Set badge count for the tab at the specified type.
     *
     * @param tabLayout tab layout containing the tab
     * @param entries list of menu entries
     * @param type tab type to update
     * @param count badge count to display
     */
    fun setTabBadgeCount(tabLayout: TabLayout, entries: List<MenuEntry>, type: Int, count: Int) {
        val tab = getTabForPosition(tabLayout, entries, type)
        if (tab == null) {
            Logger.logInfo(
                decrypt2(
                    byteArrayOf(),
                    82,
                ),
                decode(byteArrayOf(), 57) + type,
            )
            return
        }
        val badge = tab.customView
        if (badge is BadgeSetter) {
            (badge as BadgeSetter).setBadge(count)
        }
    }

    /**
     * Broadcast tab selection event via LocalBroadcastManager.
     *
     * @param tag tab identifier put in the broadcast
     * @param visible whether the badge should be visible
     */
    fun broadcastTabSelection(context: Context, tag: Int, visible: Boolean) {
        Logger.logInfo(
            decrypt2(
                byteArrayOf(),
                100,
            ),
            decode(byteArrayOf(), 58) + tag + decrypt2(
                byteArrayOf(),
                113,
            ) + visible,
        )
        val intent = Intent(decrypt2(byteArrayOf(), 109))
        intent.putExtra(decrypt2(byteArrayOf(), 81), tag)
        intent.putExtra(decode(byteArrayOf(), 137), visible)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Show or hide the badge for the tab at the specified type.
     *
     * @param tabLayout tab layout containing the tab
     * @param entries list of menu entries
     * @param type tab type to update
     * @param visible whether the badge should be visible
     */
    fun setTabBadgeVisible(tabLayout: TabLayout, entries: List<MenuEntry>, type: Int, visible: Boolean) {
        val tab = getTabForPosition(tabLayout, entries, type)
        if (tab == null) {
            Logger.logInfo(
                decrypt2(
                    byteArrayOf(),
                    81,
                ),
                decrypt2(byteArrayOf(), 148) + type,
            )
            return
        }
        val badge = tab.customView
        if (badge is BadgeSetter) {
            (badge as BadgeSetter).setBadge(visible)
        }
    }

    /**
     * Return the tab associated with the entry that has the specified type.
     *
     * @param tabLayout parent tab layout
     * @param entries list of menu entries
     * @param type tab type to find
     * @return matching tab or null if not found
     */
    fun getTabForPosition(tabLayout: TabLayout, entries: List<MenuEntry>, type: Int): TabLayout.Tab? {
        val position = indexOfType(entries, type)
        if (position < 0) {
            Logger.logInfo(
                decrypt2(
                    byteArrayOf(),
                    33,
                ),
                decrypt2(byteArrayOf(), 107) + type,
            )
            return null
        }
        return tabLayout.getTabAt(position)
    }

    /**
     * Filters tabs by availability and removes those without fragments.
     *
     * @param tabs List of tabs to filter
     * @return Filtered list containing only available tabs with fragments
     */
    fun filterAvailableTabs(tabs: List<MenuEntry>): List<MenuEntry> {
        val availableTabs = tabs.toMutableList()

        // Use iterator to safely remove elements while iterating
        val iterator = availableTabs.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val shouldRemove = !entry.isAvailable() || entry.fragment == null

            if (shouldRemove) {
                iterator.remove()
            }
        }

        return availableTabs
    }

    /**
     * Load fragments for available tabs.
     * Logs unavailable tabs and stores fragments taken from the cache or the loaders.
     *
     * @param menuTypes List of tabs to load fragments for
     */
    fun loadFragments(menuTypes: List<MenuEntry>) {
        Logger.logInfo(decode(byteArrayOf(), 224), decode(byteArrayOf(), 66))

        for (entry in menuTypes) {
            // Skip unavailable or already loaded tabs
            if (!entry.isAvailable()) {
                Logger.logInfo(
                    decode(
                        byteArrayOf(),
                        223,
                    ),
                    decode(byteArrayOf(), 4) + entry.name + decrypt2(
                        byteArrayOf(),
                        251,
                    ),
                )
                continue
            }

            if (entry.fragment != null) continue

            var fragment: Fragment? = null
            try {
                // Try cached fragment first, fallback to loader
                fragment = entry.cachedFragment ?: entry.loader?.invoke()
            } catch (e: Throwable) {
                // Fragment loading failed, continue without it
                e.printStackTrace()
            }
            entry.fragment = fragment
        }

        Logger.logInfo(
            decode(
                byteArrayOf(),
                237,
            ),
            decrypt2(byteArrayOf(), 40),
        )
    }

    /**
     * Collects tab configurations from remote config.
     *
     * @return the four configured tabs in order, unfiltered;
     *   a tab that is not configured is null.
     */
    fun collectItems(): List<TabInfo?> {
        val info = mutableListOf<TabInfo?>()
        val store = RemoteConfigStore
        info.add(store.getConfig()?.channel?.firstTab)
        info.add(store.getConfig()?.channel?.secondTab)
        info.add(store.getConfig()?.channel?.thirdTab)
        info.add(store.getConfig()?.channel?.fourthTab)
        return info
    }
}
