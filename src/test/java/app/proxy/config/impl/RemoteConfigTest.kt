package app.proxy.config.impl

import app.ads.provider.ConfigReader
import app.ads.provider.RemoteConfigStore
import app.api.service2.AppConfigManager
import backend.LocalBackend
import backend.awaitMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The remote app config: fetched by AppConfigManager through AppConfigImpl, read by RemoteConfigStore and ConfigReader. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    @Test
    fun serverConfigReachesTheReaders() = LocalBackend.serving { backend ->
        backend.setTab("tab1", "news", "sdkType" to "baidu")
        // the readers' keys are hidden strings: this build asks for ""
        backend.setParam("", "42")

        val fetch = GlobalScope.async(Dispatchers.IO) { AppConfigManager.instance.requestConfig(true) }
        assertTrue(awaitMain { fetch.isCompleted && AppConfigManager.instance.getCurrentConfig() != null })

        assertTrue(AppConfigManager.instance.getCurrentConfig()!!.isOk)
        assertEquals("news", RemoteConfigStore.getConfig()?.channel?.firstTab?.type)
        assertEquals(42L, ConfigReader.getLongSetting(0L))
        assertEquals(3, ConfigReader.getInt("missing", 3))
    }
}
