/*
 * Serves a single logged_native position and starts the SDK manager. It then shows a native ad
 * into a fresh content view, gives the main looper two seconds, and searches the captured log for
 * a line that names the placement.
 */
package ad.logger

import ad.clearAdPositions
import ad.display.AdManager
import ad.startAsAdChannelUser
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.sdk.manager.core.SdkManager
import com.vimedia.core.kinetic.config.ADConfig
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The SDK's ad logger: once the splash has started the SDKs, each loaded ad is logged with its placement. */
@RunWith(RobolectricTestRunner::class)
class AdResultLogTest {

    /**
     * The positions live in a process-wide config, so they are removed so that later classes do
     * not inherit them.
     */
    @After
    fun positionsGo() = clearAdPositions()

    @Test
    fun loadedAdIsLoggedWithItsPlacement() {
        val app = RuntimeEnvironment.getApplication()
        startAsAdChannelUser(app, ADConfig.PositionConfig("logged_native", "msg", "native_unit"))
        SdkManager.getInstance().init(app)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The status callback is empty because only the log output is checked.
        AdManager.showAdInto("logged_native", FrameLayout(activity).also { activity.setContentView(it) }, activity) {}
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // ShadowLog holds the android.util.Log output; a single message must contain both the
        // placement followed by # and the standin marker.
        assertTrue(ShadowLog.getLogs().any { "logged_native#" in it.msg && "standin" in it.msg })
    }
}
