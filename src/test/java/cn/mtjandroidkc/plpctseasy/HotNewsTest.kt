package cn.mtjandroidkc.plpctseasy

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.recyclerview.widget.RecyclerView
import app.auth.settings.Result2
import app.fragment.navigation.RequestConfig
import app.news.hot.RecordListFragment
import app.news.hot.worker.HotNewsWorker
import app.news.hot.worker.HotTimeWorker
import app.news.hot.worker.HotWorkerScheduler
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.social.model.ShareConfig
import app.social.model.ShareData
import c.olb.us.FunkEE
import com.google.gson.Gson
import com.vellafen.apiimpl.news.appwidget.hot.HotListService
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity
import com.vellafen.apiimpl.news.ui.hot.HotNewsActivity
import backend.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The hot-news jobs driven through the app's own code: the refresh workers (run by their scheduler through
 * ProxyWorker on WorkManager) load the hot list from the Baidu content unit (a stand-in builds the items from the
 * request) into the home-screen widget, which updates through AppWidgetManager with the views its code builds; the widget's list rows, its search box
 * and the keyword news screen, whose list may ask for more again after a failed load and which takes a new keyword sent to it.
 */
@RunWith(RobolectricTestRunner::class)
class HotNewsTest {

    private val app get() = RuntimeEnvironment.getApplication() as App
    private val widgets get() = AppWidgetManager.getInstance(app)

    @After
    fun storeGoes() = emptyNewsStore()

    @Before
    fun boot() {
        startNewsFromEmptyStore(app)
        HotWidgetProvider.send(null)
        HotWidgetProvider.setTitle("")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs a refresh job as the scheduler does (ProxyWorker on WorkManager, now) and waits until it has scheduled its next run. */
    private fun runWork(job: Class<*>, schedule: () -> Unit) {
        val work = WorkManager.getInstance(app)
        schedule()
        val now = work.getWorkInfosForUniqueWork(job.name).get().single().id
        assertTrue(awaitMain { work.getWorkInfosForUniqueWork(job.name).get().any { it.id != now && it.state == WorkInfo.State.ENQUEUED } })
    }

    /** The news config as the server hands it: the Baidu content unit's app id, or none. */
    private fun newsConfig(appId: String?) {
        val config = ShareConfig("baidu").apply {
            holder = appId?.let { Gson().fromJson("{\"appid\":\"$it\"}", ShareConfig.AppIdHolder::class.java) }
        }
        RequestConfig.instance.listeners.value = Result2.loading(config)
    }

    private fun addWidget(): Int {
        val id = shadowOf(widgets).createWidget(HotWidgetProvider::class.java, app.resources.getIdentifier("news_widget_hot", "layout", app.packageName))
        return id
    }

    @Test
    fun newsWorkerFillsWidgetList() {
        val id = addWidget()
        newsConfig("app42")
        runWork(HotNewsWorker::class.java) { HotWorkerScheduler.scheduleNewsWorker() }
        idle()
        val items = HotWidgetProvider.instance.items!!
        assertEquals(8, items.size)
        val rows = HotListService.HotListFactory(app).apply { onCreate() }
        val row = rows.getViewAt(0).apply(app, null)
        assertTrue(row.findViewById<TextView>(app.resources.getIdentifier("tv_item_title", "id", app.packageName)).text.endsWith(items[0].title!!))
        assertNotNull(shadowOf(widgets).getViewFor(id))
    }

    @Test
    fun newsWorkerWithoutConfigLeavesWidgetEmpty() {
        addWidget()
        newsConfig(null)
        runWork(HotNewsWorker::class.java) { HotWorkerScheduler.scheduleNewsWorker() }
        assertNull(HotWidgetProvider.instance.items)
        val row = HotListService.HotListFactory(app).apply { onCreate() }.getViewAt(0).apply(app, null)
        assertEquals(View.VISIBLE, row.findViewById<View>(app.resources.getIdentifier("tv_empty", "id", app.packageName)).visibility)
    }

    @Test
    fun timeWorkerWaitsForNextMinute() {
        val delay = HotTimeWorker().getDelay(0)
        assertTrue(delay in 1000L..60_000L)
        runWork(HotTimeWorker::class.java) { HotWorkerScheduler.scheduleTimeWorker() }
    }

    @Test
    fun widgetUpdateBuildsViews() {
        val id = addWidget()
        HotWidgetProvider().onUpdate(app, widgets, intArrayOf(id))
        val view = shadowOf(widgets).getViewFor(id)
        assertNotNull(view)
    }

    @Test
    fun searchBoxOpensKeywordPageOrRefusesEmpty() {
        val input = Robolectric.buildActivity(HotInputActivity::class.java).setup().get()
        val field = input.binding.searchInput
        field.setText("")
        input.binding.searchButton.performClick()
        assertEquals(1, ShadowToast.shownToastCount())
        field.setText("weather")
        input.binding.searchButton.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(FunkEE::class.java.name, started.component!!.className)
        input.binding.searchInput.setText("rain")
        input.binding.confirmButton.performClick()
        assertEquals("rain", HotWidgetProvider.instance.title)
    }

    @Test
    fun keywordScreenListsHotNews() {
        newsConfig("app42")
        HotNewsActivity.startActivity(app, "weather")
        val screen = Robolectric.buildActivity(HotNewsActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = screen.get()
        val list = activity.findViewById<RecyclerView>(app.resources.getIdentifier("recyclerView", "id", app.packageName))
        assertTrue(awaitMain { (list.adapter?.itemCount ?: 0) > 0 })

        // a failed load of more news leaves the list free to ask for more again
        val page = activity.supportFragmentManager.fragments.filterIsInstance<RecordListFragment>().single()
        newsConfig(null)
        page.viewModel.loadHotNews(false)
        assertTrue(awaitMain { page.viewModel.moreNewsData.value != null })
        val loadState = XSwipeRefreshLayout::class.java.getDeclaredField("loadState").apply { isAccessible = true }
        assertEquals(XSwipeRefreshLayout.LoadState.NORMAL, loadState.get(page.binding.refreshLayout))

        // a new keyword sent to the running screen replaces the old one (the extra's key is hidden: "")
        screen.newIntent(Intent(app, HotNewsActivity::class.java).putExtra("", "sports"))
        shadowOf(Looper.getMainLooper()).idle()
        val next = activity.supportFragmentManager.fragments.filterIsInstance<RecordListFragment>().last()
        assertEquals("sports", next.binding.tvTitle.text.toString())
    }

    @Test
    fun webPageClosesWithoutAddress() {
        val intent = Intent(app, FunkEE::class.java)
        val page = Robolectric.buildActivity(FunkEE::class.java, intent).setup().get()
        assertTrue(page.isFinishing)
    }
}
