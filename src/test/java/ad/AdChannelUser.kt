package ad

import ad.loader.bridge.RouterConfig
import android.app.Application
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.cache.util.AppContextHolder
import app.cache.debug.AppSession
import app.sdk.manager.core.SdkManager
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.config.ADConfig
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The ad tests' user: came from an ad channel, [positions] served; the splash's SDK start fetches the SDK's configs, and
 * the served ad config turns the ads on. The SDKs start once per process and the tests share one, so the configs are
 * fetched again as a new start would. Waits until the ad router's entry holds the positions.
 */
fun startAsAdChannelUser(app: Application, vararg positions: ADConfig.PositionConfig) {
    Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "${app.packageName}.lifecycle-process")
    AppContextHolder.init(app)
    Utils.setBuyChannel("ad-channel")
    ADConfig.getInstance().setPositions(positions.toList())
    SdkManager.getInstance().init(app)
    AppSession.getAppContext().refresh()
    // the entry is made off the main thread; until then the router may still hold an earlier test's
    repeat(100) {
        if (positions.all { RouterConfig.getInstance().findEntry(it.oO00OO00()) != null }) return
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The SDK's config is process-wide: later test classes start without the positions. */
fun clearAdPositions() = ADConfig.getInstance().setPositions(emptyList())
