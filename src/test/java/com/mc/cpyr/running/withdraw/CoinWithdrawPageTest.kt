package com.mc.cpyr.running.withdraw

import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.cache.debug.AppSession
import app.container.ContainerActivity
import app.util.crypto.StringDecryptor
import backend.LocalBackend
import backend.awaitMain
import cn.mtjandroidkc.plpctseasy.R
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.mc.cpyr.running.withdraw.view.fragment.WithDrawCoinFragment
import com.mc.cpyr.wxsdk.WXManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The coin withdrawal page, opened by its route in the app's container: it lists the amounts the coins server
 * offers and shows the balance; its withdraw button, its gates passed (the video tasks done, no closed withdrawal
 * state), signs the user in with WeChat.
 */
@RunWith(RobolectricTestRunner::class)
class CoinWithdrawPageTest {

    @Test
    fun withdrawPageListsAmountsAndSignsTheUserIn(): Unit = LocalBackend.serving { backend ->
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "${app.packageName}.lifecycle-process")
        backend.accounts.remove(AppSession.deviceId())
        backend.withdrawOptions["0.3"] = 30
        backend.rewards["news"] = 500
        try {
            ARouter.getInstance().build("/open/activity/container")
                .withString(StringDecryptor.decrypt(byteArrayOf(), 200), "/withdraw/coin/main").navigation(app)
            val activity = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            val page = activity.supportFragmentManager.findFragmentById(android.R.id.content) as WithDrawCoinFragment
            assertTrue(awaitMain { page.binding.content.amountList.adapter?.itemCount == backend.withdrawOptions.size })

            AppConfig.placeOrder(GoldType.NEWS, "o1")
            assertTrue(awaitMain { page.binding.content.coinText.text.toString() == "500" })

            assertTrue(AppConfig.hasEnoughBalance(GoldType.WATCH))
            page.binding.content.withdrawView.findViewById<TextView>(R.id.title_text).performClick()
            assertTrue(awaitMain { WXManager(activity, activity).isLoggedIn() })
        } finally {
            backend.accounts.remove(AppSession.deviceId())
            backend.withdrawOptions.remove("0.3")
            backend.rewards.remove("news")
        }
    }
}
