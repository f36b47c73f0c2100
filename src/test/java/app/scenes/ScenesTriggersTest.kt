package app.scenes

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import app.ad.flow.fragment.AdFragment
import backend.serveStoredConfig
import app.cache.util.AppContextHolder
import app.routes.RouteTable
import app.scenes.trigger.wifi.WifiTrigger
import app.ui.StopNotifyingFragment
import com.tz.scenes.impl.manager.monitor.UmEventMonitor
import com.tz.scenes.impl.manager.trigger.um.UserMonitrorDialogTrigger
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
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

/** The scene triggers: an event from the system reaches the trigger, its checks run, and its scene opens a page. */
@RunWith(RobolectricTestRunner::class)
class ScenesTriggersTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // androidx.startup runs OpenInitializer once per JVM: point its context holder at this test's application
        AppContextHolder.init(app)
    }

    @Test
    fun wifiConnectingOpensTheWifiScenePage() {
        RouteTable().onCreate(app)
        serveStoredConfig("""{"code":200,"data":{"bannerConfig":{"feedRules":[{"label":"no_such_page"},{"label":"virun_random"}]}}}""")
        WifiTrigger().onStart()
        // the trigger waits two minutes after it starts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))

        // the monitor's action and extra names are hidden strings: this build hears ""
        val wifi = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        )
        app.sendBroadcast(Intent("").putExtra("", wifi))
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(StopNotifyingFragment::class.java.name, started.component?.className)
        val host = Robolectric.buildActivity(StopNotifyingFragment::class.java, started).setup().get()
        assertTrue(host.config?.fragment is AdFragment)
    }

    @Test
    fun umEventStopsAtTheRegistrysHiddenColours() {
        UserMonitrorDialogTrigger().onStart()
        val heard = mutableListOf<String>()
        UmEventMonitor.subscribe { heard += it }
        heard.clear() // a value left by an earlier test reaches a new subscriber at once
        UmEventMonitor.post("5")
        UmEventMonitor.post("6")
        shadowOf(Looper.getMainLooper()).idle()
        // both events reach the subscribers, in order
        assertEquals(listOf("5", "6"), heard)
        // popup 25 is looked up in the scene registry, whose scenes parse hidden colours: nothing opens
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
