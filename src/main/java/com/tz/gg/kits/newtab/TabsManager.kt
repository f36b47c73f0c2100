package com.tz.gg.kits.newtab

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.arch.base.android.lifecycle.observer.ObserverWrapper
import app.arch.base.android.ui.activity.BankInfo
import app.audit.lifecycle.AuditManager
import app.util.log.Logger
import app.ui.tabs.TabBadgeHelper
import app.core.base.common.tabs.TabsViewHolder
import app.core.base.common.tabs.adapter.TabsAdapter
import app.core.base.common.tabs.model.MenuEntry
import app.ui.badge.TabViewFactory
import app.util.crypto.strings.codec.StringDecoder
import app.util.crypto.StringDecryptor
import com.google.android.material.tabs.TabLayout

/**
 * A manager that encapsulates the data handling for tabs (data preparation, submission to adaptor and
 * saving tab selection status) and provides the needed callbacks for the `TabLayout`.
 *
 * @param activity The hosting activity for the tabs, which needs to have a lifecycle associated with it.
 * @param viewHolder The view holder for the tabs to be managed.
 */
@Suppress("UNUSED")
internal class TabsManager(private val activity: BankInfo, private val viewHolder: TabsViewHolder) : LifecycleObserver {

    /**
     * `BroadcastReceiver` for the local broadcasts that update the badges of the tabs.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return

            val action = intent.action
            Logger.logInfo(
                StringDecoder.decode(byteArrayOf(), 42),
                StringDecoder.decode(byteArrayOf(), 56) + action
            )

            when (action) {
                StringDecryptor.decrypt(byteArrayOf(), 143) -> {
                    val typeString =
                        intent.getIntExtra(
                            StringDecryptor.decrypt(byteArrayOf(), 184),
                            -1
                        )
                    val isTabNotification =
                        intent.getBooleanExtra(StringDecoder.decode(byteArrayOf(), 50), false)
                    val count =
                        intent.getIntExtra(StringDecryptor.decrypt(byteArrayOf(), 238), -1)
                    Logger.logInfo(
                        StringDecryptor.decrypt(byteArrayOf(), 238),
                        StringDecoder.decode(byteArrayOf(), 252) + isTabNotification +
                            StringDecoder.decode(byteArrayOf(), 156) + count
                    )

                    // check to see if we have just the count
                    if (count > 0) {
                        TabBadgeHelper.instance.setTabBadgeCount(
                            viewHolder.tabLayout(),
                            adapter.items(),
                            typeString,
                            count
                        )
                    } else {
                        TabBadgeHelper.instance.setTabBadgeVisible(
                            viewHolder.tabLayout(),
                            adapter.items(),
                            typeString,
                            isTabNotification
                        )
                    }
                }
            }
        }
    }

    private val adapter: TabsAdapter by lazy {
        TabsAdapter(activity.supportFragmentManager)
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab ?: return

            val position = tab.position
            viewHolder.updateSelection(position, adapter.items()[position])
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    /**
     * Initialise the tabs manager and register itself as a Lifecycle Observer of the hosting activity.
     */
    fun init() {
        setupTabLayout()

        observeData()

        // register the tab manager so it can begin responding to lifecycle events.
        activity.lifecycle.addObserver(this)
    }

    /**
     * `TabLayout` preparation and setup; `TabLayout` is connected with `ViewPager`, effectively
     * establishing itself as the slave of `ViewPager`.
     */
    @Suppress("UseRequire")
    private fun setupTabLayout() {
        viewHolder.tabLayout().addOnTabSelectedListener(tabSelectedListener)
        viewHolder.tabLayout().setupWithViewPager(viewHolder.viewPager())
    }


    private fun submitTabs(items: List<MenuEntry>?) {
        Logger.logInfo(
            StringDecryptor.decrypt(byteArrayOf(), 31),
            StringDecryptor.decrypt(byteArrayOf(), 208) + items?.size
        )
        if (viewHolder.viewPager().adapter == null) {
            viewHolder.viewPager().adapter = adapter
        }
        adapter.update(items)
        updateTabViews()
    }

    private fun updateTabViews() {
        Logger.logInfo(
            StringDecoder.decode(byteArrayOf(), 65),
            StringDecryptor.decrypt(byteArrayOf(), 70) + viewHolder.tabLayout().tabCount
        )

        val count = viewHolder.tabLayout().tabCount
        for (index in 0 until count) {
            val tab = viewHolder.tabLayout().getTabAt(index)
            tab?.let {
                val item = adapter.items()[index]
                val view = TabViewFactory.instance.getViewCreator().invoke(activity, it, item)
                Logger.logInfo(
                    StringDecryptor.decrypt(byteArrayOf(), 156),
                    StringDecryptor.decrypt(byteArrayOf(), 53) + index +
                        StringDecryptor.decrypt(byteArrayOf(), 18) + item.description
                )

                it.contentDescription = item.description
                // use the created view as the custom view of the tab
                it.customView = view
            }
        }
    }

    /**
     * Respond to data changes from required `LiveData`.
     */
    private fun observeData() {
        // initial tabs setup
        refreshTabs()

        // refresh the tabs whenever the status changes
        AuditManager.getStatusLiveData().observe(activity, ObserverWrapper(Observer<Boolean> {
            Logger.logInfo(
                StringDecryptor.decrypt(byteArrayOf(), 116),
                StringDecryptor.decrypt(byteArrayOf(), 228) + it
            )

            refreshTabs()
        }))
    }


    /**
     * Responding to the `onCreate` event of the hosting activity's lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Logger.logInfo(
            StringDecryptor.decrypt(byteArrayOf(), 176),
            StringDecryptor.decrypt(byteArrayOf(), 109)
        )
        // register the local receiver for badge updates
        val messageFilter = IntentFilter()
        messageFilter.addAction(StringDecryptor.decrypt(byteArrayOf(), 197))
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, messageFilter)
    }

    /**
     * Responding to the `onDestroy` event of the hosting activity's lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Logger.logInfo(
            StringDecoder.decode(byteArrayOf(), 187),
            StringDecryptor.decrypt(byteArrayOf(), 58)
        )
        // unregister the local receiver for badge updates
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver)
    }


    /**
     * refresh the UI (tab items).
     */
    fun refreshTabs() {
        Logger.logInfo(
            StringDecryptor.decrypt(byteArrayOf(), 122),
            StringDecryptor.decrypt(byteArrayOf(), 180)
        )

        val enabledTabs = viewHolder.tabs()
        if (enabledTabs.isNullOrEmpty()) {
            Logger.logWarning(
                StringDecryptor.decrypt(byteArrayOf(), 50),
                StringDecryptor.decrypt(byteArrayOf(), 135)
            )
            return
        }

        val manager = TabBadgeHelper.instance
        manager.loadFragments(enabledTabs)

        val availableTabs = manager.filterAvailableTabs(enabledTabs)
        submitTabs(availableTabs)

        viewHolder.notifyTabsChanged()

        Logger.logInfo(
            StringDecryptor.decrypt(byteArrayOf(), 40),
            StringDecryptor.decrypt(byteArrayOf(), 142)
        )
    }

    /**
     * Select the tab identified by the given type.
     */
    fun selectTab(type: Int) {
        val tab =
            TabBadgeHelper.instance.getTabForPosition(viewHolder.tabLayout(), adapter.items(), type)
        tab?.select()
    }

    companion object {
        // evaluated once when the class is loaded
        init {
            StringDecryptor.decrypt(byteArrayOf(), 70)
        }
    }
}
