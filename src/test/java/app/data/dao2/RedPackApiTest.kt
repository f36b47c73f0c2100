/*
 * Calls the red-packet API against the local backend that LocalBackend.serving runs, signing each
 * call's parameters with ParamSigner. The steps depend on their order: the login creates the
 * guest, the award fills its wallet, and a cash-out is refused until a WeChat id is bound. The
 * chat queue is read last.
 */
package app.data.dao2

import app.livedata.sync.ParamSigner
import backend.LocalBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The red-packet user API (NetworkConfig.api) with ParamSigner's signed parameters: login, award, cash-out, chat. */
@RunWith(RobolectricTestRunner::class)
class RedPackApiTest {

    /**
     * Copies the pairs into the mutable list that signParams takes.
     */
    private fun signed(vararg params: Pair<String, String>) = ParamSigner.signParams(mutableListOf(*params))

    @Test
    fun guestEarnsAndCashesOut() = LocalBackend.serving { backend -> runBlocking {
        backend.redPackAmounts["0.3"] = 1
        val api = NetworkConfig.api

        // A login without "pid" is answered with code 400.
        assertEquals(400, api.guestLogin(signed("appid" to "a")).code)
        val user = api.guestLogin(signed("appid" to "a", "pid" to "rp-guest")).data!!
        assertTrue(user.hasLoginInfo())

        api.quickAwardCommon(signed("pid" to "rp-guest", "award" to "5000"))
        // An award of 5000 reads back as an exchange value of "0.50".
        assertEquals("0.50", api.getWallet(signed("pid" to "rp-guest")).data!!.exchange)

        // The same request succeeds only after bindWx, two lines down.
        val refused = api.withdraw(signed("pid" to "rp-guest", "amount" to "0.3")).data!!
        assertFalse(refused.withdrawSuccess)
        api.bindWx(signed("pid" to "rp-guest", "openid" to "wx1"))
        val paid = api.withdraw(signed("pid" to "rp-guest", "amount" to "0.3")).data!!
        assertTrue(paid.withdrawSuccess)
        assertEquals(2000, paid.redTicket)
        assertEquals(0, api.getWallet(signed("pid" to "rp-guest")).data!!.amountList!!.single().dayNum)

        val session = backend.addSession("group")
        backend.postMessage(session, "bot", "hello")
        assertEquals("group", api.getSession(signed("pid" to "rp-guest")).data!!.last().sessionName)
        // sendMsg returns an observable, and blockingFirst waits for its first item. The first
        // read returns the posted message; the second read finds the queue empty.
        val queue = api.sendMsg(signed("sessionId" to session)).blockingFirst().data!!.single()
        assertEquals("hello", queue.queue!!.single().message)
        assertTrue(api.sendMsg(signed("sessionId" to session)).blockingFirst().data!!.single().queue!!.isEmpty())
    } }
}
