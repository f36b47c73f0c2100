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

/** The ad tests' user: came from an ad channel, ads on, [position] served; waits for the ad router's first entry. */
fun startAsAdChannelUser(app: Application, position: ADConfig.PositionConfig) {
    Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "${app.packageName}.lifecycle-process")
    AppContextHolder.init(app)
    Utils.setBuyChannel("ad-channel")
    ADConfig.getInstance().setPositions(listOf(position))
    ConfigHelper.instance.setAdEnabled(true)
    repeat(100) {
        if (RouterConfig.getInstance().peekEntry() != null) return@repeat
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The SDK's config is process-wide: later test classes start without the positions. */
fun clearAdPositions() = ADConfig.getInstance().setPositions(emptyList())
