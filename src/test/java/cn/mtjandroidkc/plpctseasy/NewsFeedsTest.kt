package cn.mtjandroidkc.plpctseasy

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.auth.settings.Consumer
import app.auth.settings.Result2
import app.cache.util.FileUtil
import app.feed.ui.list.ListFragment
import app.fragment.navigation.RequestConfig
import app.news.cache.NewsCacheManager
import app.news.hot.fragment.HotFragmentFactory
import app.social.model.ShareConfig
import app.social.model.ShareKey
import app.ui.category.CategoryPagerFragment
import app.ui.page.PageFragment
import backend.awaitMain
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import news.data.model.impl.News360Impl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.io.File

/**
 * The category news feeds driven through the app's own code: the page host picks its page from the news
 * config, the category pager lists the categories of the Baidu content source, each category's list pages its
 * news from the content unit (a stand-in builds the items from the request), the news server's source fails as it can't be reached,
 * and its cache file's write reports a path it can't make.
 */
@RunWith(RobolectricTestRunner::class)
class NewsFeedsTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    @After
    fun storeGoes() = emptyNewsStore()

    @Before
    fun boot() {
        startNewsFromEmptyStore(app)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The news config as the server hands it: the news SDK type and the Baidu content unit's app id. */
    private fun newsConfig(sdkType: String, appId: String?) {
        val config = ShareConfig(sdkType).apply {
            holder = appId?.let { Gson().fromJson("{\"appid\":\"$it\"}", ShareConfig.AppIdHolder::class.java) }
        }
        RequestConfig.instance.listeners.value = Result2.loading(config)
    }

    private fun show(fragment: Fragment): Fragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    @Test
    fun categoryListPagesContentNews() {
        newsConfig("baidu", "app42")
        val list = show(ListFragment.newInstance("news", ShareKey("society", "1001")))
        val recycler = find(list.requireView(), RecyclerView::class.java)!!
        assertTrue(awaitMain { (recycler.adapter?.itemCount ?: 0) > 0 })
    }

    @Test
    fun categoryListWithoutContentUnitShowsRetry() {
        newsConfig("baidu", null)
        // a category no earlier load has cached: a failed load falls back to the source's cached page
        val list = show(ListFragment.newInstance("news", ShareKey("sports", "1002"))) as ListFragment
        assertTrue(awaitMain { list.binding.layoutEmpty.tvTip.visibility == View.VISIBLE })
    }

    @Test
    fun categoryPagerListsCategories() {
        newsConfig("baidu", "app42")
        val pager = show(CategoryPagerFragment.create(0, "news"))
        val viewPager = find(pager.requireView(), ViewPager::class.java)!!
        assertTrue(awaitMain { (viewPager.adapter?.count ?: 0) > 0 })
    }

    @Test
    fun pageHostPicksPagerForBaiduConfig() {
        newsConfig("baidu", "app42")
        // the page type and key go under one hidden argument name, so the type reads as 0: the category pager
        val page = show(PageFragment.newInstance(1, "news"))
        assertTrue(awaitMain { page.childFragmentManager.fragments.any { it is CategoryPagerFragment } })
    }


    @Test
    fun newsServerSourceFailsWithoutServer() {
        RequestConfig.instance.listeners.value = null
        val result = runBlocking { News360Impl.get().loadNews("news", 1) }
        assertFalse(result.isLoading)
        assertNull(result.data)
    }

    @Test
    fun newsCacheWriteReportsAPathItCannotMake() {
        val notADirectory = File.createTempFile("news", ".cache").apply { deleteOnExit() }
        assertFalse(FileUtil.writeFile(File(notADirectory, "list").path, "[]"))
    }

    @Test
    fun hotFactoryLoadsCacheAndMakesPage() {
        newsConfig("baidu", "app42")
        var loaded: Boolean? = null
        HotFragmentFactory().navigate("news", Consumer { loaded = it })
        assertTrue(awaitMain { loaded != null })
        assertTrue(loaded!!)
        assertTrue(NewsCacheManager.instance.tabCache!!.isNotEmpty())
        assertTrue(HotFragmentFactory().createFragment(1, "news") is PageFragment)
    }
}
