/*
 * Drives the RPG login, wallet, withdrawal-history and mine screens under Robolectric against the
 * in-process LocalBackend. Each test runs inside LocalBackend.serving and first seeds the
 * backend's users map under the project id that setUp installs. It then opens its fragment through
 * open and drives the views. Server replies arrive asynchronously, so each test waits for them
 * with awaitMain. Every test is bracketed by setUp, which settles start-up with empty stores and
 * sets the id, and tearDown, which clears the id.
 */
package com.mc.cpyr.rpg.main.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.data.local.RedPackSession
import app.login.viewmodel.ItemState
import app.login.viewmodel.RewardBatch
import app.prefs.PrefStore
import app.prefs.flags.BoolPair
import app.res.ViewIds
import app.ui.items2.ItemAdapter
import com.google.gson.Gson
import app.rpg.repository.flow.HomeRepository
import app.ui.rpg.RpgContainerActivity
import app.util.crypto.StringDecryptor
import backend.LocalBackend
import backend.awaitMain
import backend.settleStartUpWithEmptyStores
import cn.mtjandroidkc.plpctseasy.R
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.mc.cpyr.rpg.main.ui.login.LoginFragment
import com.mc.cpyr.rpg.main.ui.mine.MineFragment
import com.mc.cpyr.rpg.main.ui.wallet.WalletFragment
import com.mc.cpyr.rpg.main.ui.wallet.WithdrawHisFragment
import com.vimedia.core.kinetic.common.param.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking

/** The RPG screens, each opened by its route in the RPG container, against the red-packet server replacement. */
@RunWith(RobolectricTestRunner::class)
class RpgScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        settleStartUpWithEmptyStores(app)
        // The project id the SDK's config gives a configured app; the server knows its users by it.
        Utils.set_prjid("rpg-test")
    }

    @After
    fun tearDown() {
        // The project id is process-wide SDK state, so it is cleared here; otherwise a later test
        // in the same process would still find a configured app.
        Utils.set_prjid("")
    }

    /**
     * Navigating to the container does not start an activity under Robolectric; it only records
     * the intent. nextStartedActivity picks that intent up, and buildActivity(...).setup() runs
     * the activity through create, start and resume. Idling the main looper then lets pending
     * fragment transactions and posted work finish before the fragment is read from
     * fragment_container. The cast is unchecked, so asking for the wrong type fails at the caller
     * with a ClassCastException.
     */
    private fun <T : Fragment> open(route: String): T {
        // The route rides as a string extra under the key that StringDecryptor yields for these
        // arguments.
        ARouter.getInstance().build("/rpg/activity/container")
            .withString(StringDecryptor.decrypt(byteArrayOf(), 200), route).navigation(app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(RpgContainerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        return activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as T
    }

    @Test
    fun guestLoginNeedsTheAgreementThenSignsInOnTheServer() = LocalBackend.serving { backend ->
        backend.users.remove("rpg-test")
        val page = open<LoginFragment>("/rpg/fragment/login")

        page.binding.phoneLoginButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With the agreement box unchecked, the click must not reach the server, so no user exists
        // yet under the project id.
        assertFalse(backend.users.containsKey("rpg-test"))

        page.binding.agreeCheckBox.isChecked = true
        page.binding.phoneLoginButton.performClick()
        assertTrue(awaitMain { page.viewModel.guestState.value?.isSuccess() == true })
        // The signed-in session holds the user the server created for this project id.
        assertEquals(backend.users.getValue("rpg-test").userid, RedPackSession.user!!.userid)
    }

    @Test
    fun walletShowsTheTicketsAndCashesOutToTheBoundWeChat() = LocalBackend.serving { backend ->
        // This device's user, with WeChat bound on the server, signs in (as the login page's guest button does).
        val user = LocalBackend.User("u-wallet", "token", "rpg-test").apply { openid = "wx-rpg"; redTicket = 5000 }
        backend.users["rpg-test"] = user
        // Offers a 0.3 red-pack amount for the exchange button to cash out.
        backend.redPackAmounts["0.3"] = 1
        // Loads the home repository to completion before the wallet opens; collecting with an
        // empty body just drains the flow.
        runBlocking { HomeRepository.get().load().collect {} }

        val page = open<WalletFragment>("/rpg/fragment/wallet")
        // Waits for both the ticket balance and the bound address, because the exchange needs
        // both.
        assertTrue(awaitMain { page.binding.redTicketText.text.toString() == "5000" && page.viewModel.hasAddress() })
        page.binding.exchangeButton.performClick()
        // The exchange leaves 2000 of the 5000 tickets, so 3000 tickets went for the 0.3 amount.
        assertTrue(awaitMain { page.binding.redTicketText.text.toString() == "2000" })
        // single() also fails if the exchange recorded no withdrawal or more than one.
        assertEquals("0.3", user.withdrawals.single().get("amount").asString)
    }

    @Test
    fun withdrawHistoryListsTheServersBills() = LocalBackend.serving { backend ->
        val user = LocalBackend.User("u-his", "token", "rpg-test")
        user.withdrawals += JsonObject().apply {
            addProperty("amount", "0.3"); addProperty("day", "2026-12-16"); addProperty("date", "2026-12-16 10:00:00"); addProperty("desc", "withdraw")
        }
        backend.users["rpg-test"] = user
        val page = open<WithdrawHisFragment>("/rpg/fragment/withdraw")
        // One seeded bill on the server gives exactly one list row.
        assertTrue(awaitMain { page.binding.recyclerView.adapter?.itemCount == 1 })
        assertEquals(View.GONE, page.binding.emptyView.visibility)
    }

    @Test
    fun mineShowsTheUserAndCountsASignIn() = LocalBackend.serving { backend ->
        backend.users["rpg-test"] = LocalBackend.User("u-mine-01", "token", "rpg-test")
        // A user who signed all four days of the calendar today: no day is left to sign, so no hint plays on one
        // (its Lottie animation's name is hidden, and Lottie throws on it).
        PrefStore.prefs.edit().clear().commit()
        // The cache key comes from an ItemState over the same repository the page reads. The batch
        // is stamped with the current time so that it counts as today's.
        PrefStore.putString(ItemState(HomeRepository.get()).cacheKey,
            Gson().toJson(RewardBatch(System.currentTimeMillis(), List(4) { BoolPair(true, false) }, 4)))
        val page = open<MineFragment>("/rpg/fragment/mine")
        assertTrue(awaitMain { page.binding.tvId.text.endsWith("u-mine-01") })
        // The list has three rows.
        assertEquals(3, page.binding.rvList.adapter!!.itemCount)
        // a row bound to the device's id (its detail), then bound again to an entry without one, shows no detail
        val rows = page.binding.rvList.adapter as ItemAdapter
        // A single holder is bound twice, once to row 0 and then to row 1. This checks that
        // rebinding clears the detail row 0 left behind.
        val row = rows.createViewHolder(page.binding.rvList, rows.getItemViewType(0))
        rows.bindViewHolder(row, 0)
        rows.bindViewHolder(row, 1)
        assertEquals("", row.itemView.findViewById<TextView>(ViewIds.adapterLazy).text.toString())
        assertEquals(4, page.binding.rvGrid.adapter!!.itemCount)

        page.binding.btnAction.performClick()
        // The four signed days count 4, and the click adds one more, so the counter reaches 5.
        assertEquals(5, page.viewModel.counter.value)
        assertEquals("5", page.binding.tvCount.text.toString())
    }
}
