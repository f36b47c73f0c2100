package app.ads.provider

import app.proxy.config.impl.AppConfigImpl
import backend.LocalBackend
import backend.onEachEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A config request the server refuses: DecryptingInterceptor finds no JSON to decrypt and reports it (body left as is);
 * AppConfigImpl answers an error and reports ErrorMapper's map of the HTTP status.
 */
@RunWith(RobolectricTestRunner::class)
class ErrorMapperTest {

    @Test
    fun outageIsReportedWithItsStatus() = LocalBackend.serving { backend -> runBlocking {
        val reported = CopyOnWriteArrayList<Map<String, String>>()
        onEachEvent { _, params -> reported += params }
        backend.unavailable = true
        try {
            assertFalse(AppConfigImpl().loadItem().isOk)
        } finally {
            backend.unavailable = false
        }
        // the maps' keys are hidden strings: this build reports them as ""
        assertTrue(mapOf("" to "JSONException") in reported)
        assertTrue(mapOf("" to "503") in reported)
    } }
}
