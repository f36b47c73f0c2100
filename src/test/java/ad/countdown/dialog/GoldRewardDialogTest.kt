package ad.countdown.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.cache.util.AppContextHolder
import backend.agreeWhileTheServerIsReachable
import backend.awaitMain
import cn.mtjandroidkc.plpctseasy.R
import com.keep.alive.work.scheduler.autoUpdateEnabled
import com.mc.cpyr.lib_common.data.local.gold.GoldStore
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

/**
 * The gold reward dialog (RewardDialogFragment2), opened through RewardHelper as the app opens its sibling
 * RewardDialogFragment3, for a user who accepted the agreement while the server is reachable: it credits its gold,
 * lets the user claim only after its 4-second countdown, and the claim returns -2. Restored with its screen, it credits
 * nothing more.
 */
@RunWith(RobolectricTestRunner::class)
class GoldRewardDialogTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun agreedUserWithAReachableServer() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "${app.packageName}.lifecycle-process")
        AppContextHolder.init(app)
        // start-up settles first: what it stores under the hidden key "" and earlier probes' results land before the user's state
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idle()
        agreeWhileTheServerIsReachable(app)
    }

    @After
    fun serverGone() {
        autoUpdateEnabled = false
    }

    @Test
    fun dialogCreditsItsGoldAndIsClaimedAfterItsCountdown() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val before = GoldStore.getInstance().getGold()
        val results = mutableListOf<Int>()
        RewardHelper(activity).requestReward(RewardDialogFragment2.newInstance(25f), activity.supportFragmentManager, "gold") {
            results += it
        }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.single() as RewardDialogFragment2
        assertEquals(before + 25f, GoldStore.getInstance().getGold(), 0f)
        val claim = dialog.requireView().findViewById<TextView>(R.id.action_button)
        assertFalse(claim.isEnabled)

        assertTrue(awaitMain { claim.isEnabled })
        claim.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(-2), results)
        assertEquals(emptyList<Any>(), activity.supportFragmentManager.fragments)
    }

    @Test
    fun restoredDialogCreditsNoMoreGold() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        RewardDialogFragment2.newInstance(25f).show(screen.get().supportFragmentManager, "gold")
        shadowOf(Looper.getMainLooper()).idle()
        val credited = GoldStore.getInstance().getGold()

        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.get().supportFragmentManager.fragments.single() is RewardDialogFragment2)
        assertEquals(credited, GoldStore.getInstance().getGold(), 0f)
    }
}
