package cn.mtjandroidkc.plpctseasy

import app.cache.util.PreferenceStore
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import ads.cpu.feed.SdkInitializer
import app.auth.settings.Result2
import app.fragment.navigation.RequestConfig
import app.news.cache.NewsApi
import app.news.viewmodel.ContentFragment
import app.social.model.ShareConfig
import app.social.model.ShareKey
import backend.awaitMain
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import news.data.model.impl.NewsBaiduImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The news sources driven through the app's own code: the Baidu content unit's hot list, keyword news and
 * category news (a stand-in builds the items from the request), and the ByteDance news page, which waits for
 * its SDK and then embeds the SDK's news.
 */
@RunWith(RobolectricTestRunner::class)
class NewsSourcesTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    @After
    fun storeGoes() = emptyNewsStore()

    @Before
    fun boot() {
        keepNewsCacheOut()
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "${app.packageName}.lifecycle-process")
        // Every hidden preference name and key is "": what start-up keeps there (its config times) is of another
        // type than the news code's user id, so once start-up has settled the news code starts from an empty store.
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idle()
        app.getSharedPreferences("", 0).edit().clear().commit()
        // PreferenceStore keeps the store of the first application this JVM made: its "" key becomes a String there too
        PreferenceStore.putValue("", "")
    }

    /** The news config as the server hands it: the news SDK type and the Baidu content unit's app id. */
    private fun newsConfig(sdkType: String, appId: String?) {
        val config = ShareConfig(sdkType).apply {
            holder = appId?.let { Gson().fromJson("{\"appid\":\"$it\"}", ShareConfig.AppIdHolder::class.java) }
        }
        RequestConfig.instance.listeners.value = Result2.loading(config)
    }

    @Test
    fun hotListAndKeywordNewsFromContentUnit() {
        newsConfig("baidu", "app42")
        val hot = runBlocking { NewsApi.instance.fetchNews() }
        assertTrue(hot.isLoading)
        assertTrue(hot.data!!.isNotEmpty())
        val keyword = runBlocking { NewsApi.instance.fetchNewsPage("weather", 2) }
        assertTrue(keyword.data!!.all { it.title!!.startsWith("weather") })
    }

    @Test
    fun hotListWithoutContentUnitFails() {
        newsConfig("baidu", null)
        val hot = runBlocking { NewsApi.instance.fetchNews() }
        assertFalse(hot.isLoading)
        assertEquals(null, hot.data)
    }

    @Test
    fun categoryNewsFromContentUnit() {
        newsConfig("baidu", "app42")
        val source = NewsBaiduImpl.getInstance()
        val categories = runBlocking { source.loadNewsPage("news", 0) }
        assertTrue(categories.data!!.isNotEmpty())
        val news = runBlocking { source.loadNews("news", ShareKey("society", "1001"), 1) }
        assertTrue(news.isLoading)
        assertTrue(news.data!!.all { it.key == ShareKey("society", "1001") && it.views != null })
        assertTrue(runBlocking { source.cacheNews("news", ShareKey("society", "1001"), news.data) })
        assertEquals(news.data, runBlocking { source.loadNewsList("news", ShareKey("society", "1001")) })
    }

    @Test
    fun byteDancePageWaitsForSdkThenEmbedsNews() {
        newsConfig("", null)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val content = ContentFragment.newInstance(1, "news")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, content).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, content.binding.loadingView.visibility)
        SdkInitializer.init(app, "dp-config")
        assertTrue(awaitMain { content.childFragmentManager.fragments.isNotEmpty() })
        assertEquals(View.GONE, content.binding.loadingView.visibility)
    }
}
