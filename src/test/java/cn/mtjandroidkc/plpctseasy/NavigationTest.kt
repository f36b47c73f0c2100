/*
 * Robolectric tests that open each navigation screen the way the app does, by an ARouter route or
 * an explicit intent, then check what the screen shows or that it finishes. For the container
 * routes, openContainer builds a postcard, navigates from the application context and returns the
 * intent Robolectric recorded. Each test then builds the activity for that intent. setUp registers
 * the process-lifecycle provider before every test, so screens that watch the process lifecycle
 * find it running. Other cases cover the deep-link screen, the tab manager fed a served config,
 * badges, route-table modules and the game hosts.
 */
package cn.mtjandroidkc.plpctseasy

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import backend.serveStoredConfig
import app.mirorio.MirorioMainActivity
import app.phrase.PhraseMainActivity
import com.alibaba.android.arouter.exception.HandlerException
import com.cc.bb.apacket14.article.view.DailyLifeArticle
import app.arch.base.android.ui.activity.BankInfo
import app.container.ContainerActivity
import app.core.base.common.tabs.TabsViewHolder
import app.core.base.common.tabs.model.MenuEntry
import app.deeplink.DeepLinkActivity
import app.ad.flow.fragment.AdFragment
import ad.fullscreen.AdFragment as FullScreenAdFragment
import app.ads.config.remote.RemoteConfig
import app.module.ModuleRegistry
import app.nav.model.PageRoute
import app.route.fullscreen.FullScreenContainerActivity
import app.routes.RouteTable
import app.ui.rpg.RpgContainerActivity
import app.ui.badge.BadgeView
import app.ui.badge.TabViewFactory
import app.ui.tabs.TabBadgeHelper
import app.util.crypto.StringDecryptor
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.tz.gg.kits.newtab.TabsManager
import com.tz.gg.pipe.web.WebToolBarFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The navigation jobs, each opened the way the app's code opens it: by its ARouter route or its intent. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {

    /**
     * A getter, not a stored value, because Robolectric makes a fresh application for each test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun setUp() {
        // The authority is the package name plus ".lifecycle-process", the one the androidx
        // lifecycle-process initializer is registered under.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "${app.packageName}.lifecycle-process")
    }

    /** Opens [route] through ARouter with the routed fragment's path in the container's extra; returns the intent it started. */
    private fun openContainer(route: String, fragmentRoute: String?): Intent {
        val postcard = ARouter.getInstance().build(route)
        // The fragment-route extra is added only for a non-null route, so passing null gives a
        // container intent with no page to show.
        if (fragmentRoute != null) postcard.withString(StringDecryptor.decrypt(byteArrayOf(), 200), fragmentRoute)
        // Robolectric records the activity start instead of launching it, so the next line can
        // read the intent back.
        postcard.navigation(app)
        // nextStartedActivity removes the intent from Robolectric's queue and returns null when
        // nothing was started.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun containerShowsTheRoutedFragmentAndClosesWithoutOne() {
        val shown = Robolectric.buildActivity(ContainerActivity::class.java, openContainer("/open/activity/container", "/pipe/sense/webToolbar")).setup().get()
        assertTrue(shown.supportFragmentManager.findFragmentById(android.R.id.content) is WebToolBarFragment)

        val empty = Robolectric.buildActivity(ContainerActivity::class.java, openContainer("/open/activity/container", null)).setup().get()
        assertTrue(empty.isFinishing)
        // A route ARouter cannot resolve ends the same way as a missing one: the container
        // finishes during setup.
        val lost = Robolectric.buildActivity(ContainerActivity::class.java, openContainer("/open/activity/container", "/no/such/page")).setup().get()
        assertTrue(lost.isFinishing)
    }

    @Test
    fun fullScreenContainerShowsTheRoutedFragmentImmersive() {
        val intent = openContainer("/open/activity/container_full", "/pipe/sense/webToolbar")
        val activity = Robolectric.buildActivity(FullScreenContainerActivity::class.java, intent).setup().get()
        assertTrue(activity.supportFragmentManager.findFragmentById(android.R.id.content) is WebToolBarFragment)
        // The mask keeps only the fullscreen flag, so other system UI flags set by the activity do
        // not affect the check.
        @Suppress("DEPRECATION")
        assertTrue(activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN != 0)
    }

    @Test
    fun deepLinkClosesOnALinkItCannotPlaceAndOnNoLink() {
        val link = Intent(app, DeepLinkActivity::class.java).setData(Uri.parse("app://open/x/1/2?from=test"))
        val linked = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        assertTrue(linked.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)

        val none = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(app, DeepLinkActivity::class.java)).setup().get()
        assertTrue(none.isFinishing)
    }

    @Test
    fun tabsManagerShowsTheServedTabsEachWithItsPage() {
        val host = Robolectric.buildActivity(BankInfo::class.java).setup().get()
        val tabLayout = TabLayout(host)
        // generateViewId gives an id that cannot clash with ids from the app's layouts.
        val pager = ViewPager(host).apply { id = View.generateViewId() }
        host.setContentView(LinearLayout(host).apply { orientation = LinearLayout.VERTICAL; addView(tabLayout); addView(pager) })
        // The tab config as the config server serves it, in the cache the app reads it from.
        serveStoredConfig("""{"code":200,"data":{"channel":{"tab1":{"type":""},"tab3":{"type":""}}}}""")
        // collectItems yields one slot per tab with null for tabs the config lacks;
        // mapIndexedNotNull keeps each served tab's index as its slot, so tab1 and tab3 give two
        // entries.
        val entries = TabBadgeHelper.collectItems().mapIndexedNotNull { slot, tab ->
            tab?.let { MenuEntry(slot, it.type, loader = { ARouter.getInstance().build("/pipe/sense/webToolbar").navigation() as Fragment }) }
        }
        // The cache is reset to an empty config once the entries are built, so later reads see no
        // tabs.
        serveStoredConfig("""{"code":200,"data":{}}""")

        TabsManager(host, object : TabsViewHolder {
            override fun tabLayout() = tabLayout
            override fun viewPager() = pager
            override fun tabs() = entries
        }).init()
        // Runs queued main-thread work so the tabs and pages exist before they are counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, tabLayout.tabCount)
        // Each entry's fragment must have come from its loader, the web toolbar route.
        assertTrue(entries.all { it.fragment is WebToolBarFragment })

        // a tab's count set before its view shows is shown once it does
        val badge = TabViewFactory.instance.getViewCreator().invoke(host, tabLayout.getTabAt(0)!!, entries[0]) as BadgeView
        // The count is set while the badge is still detached from any tab.
        badge.setBadge(3)
        tabLayout.getTabAt(0)!!.customView = badge
        assertEquals(View.VISIBLE, badge.findViewById<View>(R.id.tv_badge).visibility)
        // shown again after it left the window, it still holds one icon, name and badge
        (badge.parent as ViewGroup).apply { removeView(badge); addView(badge) }
        // Detaching and reattaching must not add a second set of children.
        assertEquals(1, badge.childCount)
    }

    @Test
    fun rpgContainerShowsTheRoutedFragmentInItsContainer() {
        val intent = openContainer("/rpg/activity/container", "/pipe/sense/webToolbar")
        val activity = Robolectric.buildActivity(RpgContainerActivity::class.java, intent).setup().get()
        // Runs queued main-thread work before the fragment is looked up in
        // R.id.fragment_container.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is WebToolBarFragment)
    }

    @Test
    fun routeTableRegistersTheFlowPagesUnderTheirKeys() {
        // onCreate fills ModuleRegistry, which findModule below searches by each rule's label.
        RouteTable().onCreate(app)
        for ((key, type) in listOf("virun_random" to AdFragment::class.java, "virun_dplink_video" to FullScreenAdFragment::class.java)) {
            val rule = RemoteConfig.PageRule().apply { label = key }
            // The !! fails the test at once when no module is registered for the key.
            val page = ModuleRegistry.findModule(rule)!!.createFragment(PageRoute(rule, "test"))
            assertTrue(type.isInstance(page))
            // With no ad to show (the two-ad page's ad ids are hidden, so its loads fail), the flow page closes its host.
            val host = Robolectric.buildActivity(BankInfo::class.java).setup().get()
            // commitNow attaches the page synchronously, so the idle below runs its load attempts.
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, page!!).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(host.isFinishing)
        }
    }

    @Test
    fun dailyLifeArticleOpensInTheContainerAndItsBackButtonClosesIt() {
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, openContainer("/open/activity/container", "/new/daily/life/article/page/life")).setup().get()
        val article = activity.supportFragmentManager.findFragmentById(android.R.id.content) as DailyLifeArticle
        article.binding.backButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun gameHostsOpenUnderTheirRoutesAndAskForTheirPageUnderAHiddenRoute() {
        for ((route, host) in listOf("/mirorio/pages/main" to MirorioMainActivity::class.java, "/phrase/main" to PhraseMainActivity::class.java)) {
            // Each game route is opened through ARouter, and the started intent must name that
            // game's host activity.
            ARouter.getInstance().build(route).navigation(app)
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(host.name, intent.component?.className)
            // runCatching keeps a setup failure as a value instead of failing the test.
            val error = runCatching { Robolectric.buildActivity(host, intent).setup() }.exceptionOrNull()
            // The cause chain is walked because the HandlerException may arrive wrapped in other
            // exceptions.
            assertTrue(generateSequence(error) { it.cause }.any { it is HandlerException })
        }
    }
}
