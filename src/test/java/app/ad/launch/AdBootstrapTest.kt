package app.ad.launch

import androidx.fragment.app.FragmentActivity
import app.api.service2.AppConfigManager
import app.cache.util.AppContextHolder
import app.fragment.navigation.RequestConfig
import app.monitor.AnalyticsAppCallback
import app.social.model.ShareData
import backend.LocalBackend
import backend.awaitMain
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
 * The content-SDK ad start-up: on login AnalyticsAppCallback starts AdBootstrap, which registers the content
 * listeners and, once the remote config is in, hands the content SDKs their config; a content page the user
 * leaves (the content SDK's start callback) opens the ad page over the resumed screen.
 */
@RunWith(RobolectricTestRunner::class)
class AdBootstrapTest {

    @Test
    fun loginThenConfigThenContentStartOpensAdPage() = LocalBackend.serving {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        AnalyticsAppCallback.LoginStateObserver.onChanged(true)

        val fetch = GlobalScope.async(Dispatchers.IO) { AppConfigManager.instance.requestConfig(true) }
        assertTrue(awaitMain { fetch.isCompleted && RequestConfig.instance.peekListener() != null })

        // the content SDKs look their listener up by their slot name, a hidden string: ""
        val listener = RequestConfig.instance.findEntry("")
        assertNotNull(listener)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        listener!!.onShareStart(activity, ShareData())

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AdActivity::class.java.name, started.component?.className)
        // the ad page runs and closes, handing its result back
        Robolectric.buildActivity(AdActivity::class.java, started).setup().destroy()
        Unit
    }
}
