/*
 * Opens the wallet tab by route inside ContainerActivity and checks that a server-granted reward
 * reaches both the coin text and AppConfig's balance. The device's account starts removed and is
 * then credited 1000. Placing a NEWS order that pays 300 should raise the shown balance to 1300.
 * The backend is shared across the process, so the finally block removes the account and the
 * reward again.
 */
package com.mc.cpyr.running.module_purse

import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.cache.debug.AppSession
import app.container.ContainerActivity
import app.util.crypto.StringDecryptor
import backend.LocalBackend
import backend.awaitMain
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.mc.cpyr.running.module_purse.view.PurseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The wallet tab, opened by its route in the app's container, shows the coins balance, and a reward the server grants shows there. */
@RunWith(RobolectricTestRunner::class)
class PurseTabTest {

    @Test
    fun walletTabShowsTheBalanceAfterAReward() = LocalBackend.serving { backend ->
        val app = RuntimeEnvironment.getApplication()
        // Robolectric does not start content providers by itself, so the process lifecycle
        // initializer is set up by hand.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "${app.packageName}.lifecycle-process")
        backend.accounts.remove(AppSession.deviceId())
        backend.rewards["news"] = 300
        try {
            // The credit creates the fresh account with a balance of 1000.
            backend.credit(AppSession.deviceId(), 1000)
            ARouter.getInstance().build("/open/activity/container")
                .withString(StringDecryptor.decrypt(byteArrayOf(), 200), "/wallet/fm/home").navigation(app)
            val activity = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            val page = activity.supportFragmentManager.findFragmentById(android.R.id.content) as PurseFragment

            AppConfig.placeOrder(GoldType.NEWS, "o1")
            // The balance should read 1000 credited plus the 300 news reward, which is 1300.
            assertTrue(awaitMain { page.binding.purseContent.coinText.text.toString() == "1300" })
            assertEquals(1300, AppConfig.balanceLiveData.value)
        } finally {
            backend.accounts.remove(AppSession.deviceId())
            backend.rewards.remove("news")
        }
    }
}
