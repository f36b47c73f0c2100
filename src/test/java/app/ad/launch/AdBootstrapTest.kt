package app.ad.launch

import androidx.fragment.app.FragmentActivity
import app.api.service2.AppConfigManager
import app.cache.util.AppContextHolder
import app.fragment.navigation.RequestConfig
import app.social.model.ShareData
import backend.LocalBackend
import backend.awaitMain
import cn.mtjandroidkc.plpctseasy.keepNewsCacheOut
import com.google.gson.JsonParser
import com.mc.cpyr.wxsdk.WXManager
import com.vellafen.api.biz.ad.AdActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The content-SDK ad start-up: on a WeChat sign-in AnalyticsAppCallback starts AdBootstrap, which registers the content
 * listeners and, once the remote config is in, hands the content SDKs their config (the Baidu unit's app id); a content page the user
 * leaves (the content SDK's start callback) opens the ad page over the resumed screen.
 */
@RunWith(RobolectricTestRunner::class)
class AdBootstrapTest {

    @Test
    fun loginThenConfigThenContentStartOpensAdPage() = LocalBackend.serving { backend ->
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        // AdBootstrap's cache step would load the Baidu unit's news in the background past the test's end
        keepNewsCacheOut()
        // the news config names the Baidu content unit's app id
        backend.config.add("msgCfg", JsonParser.parseString("{\"baidu\":{\"appid\":\"app42\"}}"))
        val fetch = GlobalScope.async(Dispatchers.IO) { AppConfigManager.instance.requestConfig(true) }
        assertTrue(awaitMain { fetch.isCompleted })
        // the user signs in with WeChat; the next page's WeChat manager hands the recorded login on as the app's login state
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        WXManager(page, page).requestAndNotify(null)
        assertTrue(awaitMain { WXManager(page, page).isLoggedIn() })
        assertTrue(awaitMain { RequestConfig.instance.peekListener() != null })
        backend.config.remove("msgCfg")
        // where the Baidu sources read it (NewsSourcesTest: their lists come from that unit)
        assertEquals("app42", RequestConfig.instance.peekListener()!!.holder?.appId)

        // the content SDKs look their listener up by their slot name, a hidden string: ""
        val listener = RequestConfig.instance.findEntry("")
        assertNotNull(listener)
        listener!!.onShareStart(page, ShareData())

        val started = shadowOf(page).nextStartedActivity
        assertEquals(AdActivity::class.java.name, started.component?.className)
        // the ad page runs and closes, handing its result back
        Robolectric.buildActivity(AdActivity::class.java, started).setup().destroy()
        Unit
    }
}
