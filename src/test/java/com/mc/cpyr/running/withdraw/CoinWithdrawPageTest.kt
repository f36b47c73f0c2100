package com.mc.cpyr.running.withdraw

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.cache.debug.AppSession
import app.container.ContainerActivity
import app.util.crypto.StringDecryptor
import backend.LocalBackend
import backend.awaitMain
import backend.onEachEvent
import cn.mtjandroidkc.plpctseasy.R
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.mc.cpyr.running.withdraw.view.fragment.WithDrawCoinFragment
import com.mc.cpyr.wxsdk.WXManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The coin withdrawal page, opened by its route in the app's container: it lists the amounts the coins server
 * offers and shows the balance; its withdraw button, its gates passed (the video tasks done, no closed withdrawal
 * state), signs the user in with WeChat; an amount the answered balance covers is sent on to withdraw, a dearer one refused.
 * A page closed while its account request is out leaves the coins requests free again once the answer comes.
 */
@RunWith(RobolectricTestRunner::class)
class CoinWithdrawPageTest {

    private fun RecyclerView.clickItem(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun withdrawPageListsAmountsAndSignsTheUserIn(): Unit = LocalBackend.serving { backend ->
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "${app.packageName}.lifecycle-process")
        backend.accounts.remove(AppSession.deviceId())
        backend.withdrawOptions["0.3"] = 30
        backend.withdrawOptions["9.9"] = 990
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

            // an amount is withdrawn when the balance the coins server answered covers it
            val amounts = page.binding.content.amountList
            val sent = mutableListOf<String>()
            onEachEvent { _, params -> sent += params.values }
            amounts.clickItem(1)
            sent.clear()
            val toasts = ShadowToast.shownToastCount()
            page.binding.content.withdrawButton.performClick()
            assertEquals(toasts + 1, ShadowToast.shownToastCount())
            assertFalse("9.9" in sent)
            amounts.clickItem(0)
            sent.clear()
            page.binding.content.withdrawButton.performClick()
            assertTrue("0.3" in sent)
        } finally {
            backend.accounts.remove(AppSession.deviceId())
            backend.withdrawOptions.remove("0.3")
            backend.withdrawOptions.remove("9.9")
            backend.rewards.remove("news")
        }
    }

    @Test
    fun closingThePageWhileItsAccountLoadsLeavesTheNextRequestFree(): Unit = LocalBackend.serving { backend ->
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "${app.packageName}.lifecycle-process")
        ARouter.getInstance().build("/open/activity/container")
            .withString(StringDecryptor.decrypt(byteArrayOf(), 200), "/withdraw/coin/main").navigation(app)
        // the backend answers only once the page is gone
        synchronized(backend) {
            val screen = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            assertTrue(AppConfig.loading.get())
            screen.pause().stop().destroy()
        }
        assertTrue(awaitMain { !AppConfig.loading.get() })
    }
}
