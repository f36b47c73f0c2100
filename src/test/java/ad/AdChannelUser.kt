package ad

import ad.loader.bridge.RouterConfig
import android.app.Application
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.cache.util.AppContextHolder
import app.config.helper.ConfigHelper
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.config.ADConfig
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The ad tests' user: came from an ad channel, ads on, [positions] served; waits until the ad router's entry holds them. */
fun startAsAdChannelUser(app: Application, vararg positions: ADConfig.PositionConfig) {
    Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "${app.packageName}.lifecycle-process")
    AppContextHolder.init(app)
    Utils.setBuyChannel("ad-channel")
    ADConfig.getInstance().setPositions(positions.toList())
    ConfigHelper.instance.setAdEnabled(true)
    // the entry is made off the main thread; until then the router may still hold an earlier test's
    repeat(100) {
        if (positions.all { RouterConfig.getInstance().findEntry(it.oO00OO00()) != null }) return
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The SDK's config is process-wide: later test classes start without the positions. */
fun clearAdPositions() = ADConfig.getInstance().setPositions(emptyList())
