package app.api.signed.request

import app.cache.debug.AppSession
import app.sdk.manager.core.SdkManager
import backend.LocalBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The signed coins API (SignedApiClient over ApiHolder's CoinsApi): a cash-out spends the SDK device's coins once a day. */
@RunWith(RobolectricTestRunner::class)
class SignedApiClientTest {

    @Test
    fun cashOutSpendsCoins() = LocalBackend.serving { backend -> runBlocking {
        // the splash's SDK start: the requests carry the SDK's device id, which the server keeps the coins under
        SdkManager.getInstance().init(RuntimeEnvironment.getApplication())
        assertTrue(AppSession.deviceId().isNotEmpty())
        backend.withdrawOptions["0.3"] = 30
        backend.withdrawOptions["1"] = 1000
        backend.credit(AppSession.deviceId(), 100)
        val client = SignedApiClient()
        val before = client.sendPing().amount
        assertEquals(100, before)

        assertEquals(403, client.sendSignedRequest("acc", "o1", "cash", "1").code)
        val paid = client.sendSignedRequest("acc", "o2", "cash", "0.3")
        assertEquals(200, paid.code)
        assertEquals(before - 30, paid.amount)
        assertEquals(402, client.sendSignedRequest("acc", "o3", "cash", "0.3").code)
        assertEquals("0.3", client.sendPing().withdrawHistory!!.last().amount)
    } }
}
