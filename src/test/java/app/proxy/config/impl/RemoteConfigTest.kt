package app.proxy.config.impl

import app.ads.config.remote.RemoteSwitches
import app.ads.model.BonusConfig
import app.ads.provider.ConfigReader
import app.ads.provider.RemoteConfigStore
import app.api.service2.AppConfigManager
import app.util.crypto.StringDecryptor
import backend.LocalBackend
import backend.awaitMain
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The remote app config: fetched by AppConfigManager through AppConfigImpl, read by RemoteConfigStore and ConfigReader;
 * its switches and ranges each read from their own fields.
 */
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

    @Test
    fun configSwitchesAndRangesReadTheirOwnFields() {
        val switches = JsonObject().apply { addProperty("wd", StringDecryptor.decode(byteArrayOf(), 73)); addProperty("ccy", "other") }
        assertTrue(Gson().fromJson(switches, RemoteSwitches::class.java).isWithdrawEnabled())
        // a maximum below the default minimum bounds the range
        assertEquals(10, Gson().fromJson("{\"bonus_max\":\"10\"}", BonusConfig::class.java).getHour())
    }
}
