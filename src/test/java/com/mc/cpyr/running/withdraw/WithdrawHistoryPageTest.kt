/*
 * Cashes out 0.3 for a freshly credited device through a signed request, then opens the withdrawal
 * history page by route in ContainerActivity. The test checks that the page lists that single
 * withdrawal and that AppConfig holds the balance left over. The server is shared process-wide, so
 * the account is removed before the test and again in finally. This leaves the device new for
 * other tests.
 */
package com.mc.cpyr.running.withdraw

import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.api.signed.request.SignedApiClient
import app.cache.debug.AppSession
import app.container.ContainerActivity
import app.util.crypto.StringDecryptor
import backend.LocalBackend
import backend.awaitMain
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.withdraw.view.fragment.WithDrawCoinHistoryFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The withdrawal history page, opened by its route in the app's container, lists the withdrawals the server keeps, and the gateway keeps the balance it reports. */
@RunWith(RobolectricTestRunner::class)
class WithdrawHistoryPageTest {

    @Test
    fun historyPageListsAPastWithdrawal() = LocalBackend.serving { backend ->
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "${app.packageName}.lifecycle-process")
        // Cashing the 0.3 option costs 30 coins.
        backend.withdrawOptions["0.3"] = 30
        // A device new to the server (the process shares one server), which it leaves as new.
        backend.accounts.remove(AppSession.deviceId())
        try {
            backend.credit(AppSession.deviceId(), 100)
            // The withdrawal goes straight through SignedApiClient, so the history already holds
            // it when the page opens; a reply code of 200 means the server accepted it.
            assertEquals(200, runBlocking { SignedApiClient().sendSignedRequest("acc", "o1", "cash", "0.3") }.code)

            ARouter.getInstance().build("/open/activity/container")
                .withString(StringDecryptor.decrypt(byteArrayOf(), 200), "/withdraw/history/main").navigation(app)
            val activity = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            val page = activity.supportFragmentManager.findFragmentById(android.R.id.content) as WithDrawCoinHistoryFragment

            // The history loads asynchronously, so the test waits until the view model has data.
            assertTrue(awaitMain { page.getViewModel().data.isNotEmpty() })
            assertEquals("0.3", page.getViewModel().data.single().amount)
        // The balance is 100 credited minus 30 for the 0.3 option, which leaves 70.
        assertEquals(70, AppConfig.balanceLiveData.value)
        } finally {
            backend.accounts.remove(AppSession.deviceId())
        }
    }
}
