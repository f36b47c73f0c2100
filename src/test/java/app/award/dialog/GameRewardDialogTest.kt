/*
 * Runs the reward dialog end to end under Robolectric. The before-method sets the buy channel,
 * switches ads on, waits for RouterConfig's entry and records the agreement, all before the test
 * body shows the reward. The test then closes the dialog through its cancel view and checks both
 * listener callbacks. The after-method clears the process-wide SDK positions and the auto-update
 * flag.
 */
package app.award.dialog

import ad.loader.bridge.RouterConfig
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.cache.util.AppContextHolder
import app.config.helper.ConfigHelper
import backend.agreeWhileTheServerIsReachable
import backend.awaitMain
import com.keep.alive.work.scheduler.autoUpdateEnabled
import cn.mtjandroidkc.plpctseasy.R
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.config.ADConfig
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A game's gift-bag reward, for a user from an ad channel who accepted the agreement while the server is reachable:
 * the count-down ad dialog opens, and once the user closes it the game is paid its (zero) award.
 */
@RunWith(RobolectricTestRunner::class)
class GameRewardDialogTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun userFromAnAdChannel() {
        // Sets up the lifecycle-process content provider by hand, under the authority built from
        // the app's package name.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "${app.packageName}.lifecycle-process")
        AppContextHolder.init(app)
        Utils.setBuyChannel("ad-channel")
        ConfigHelper.instance.setAdEnabled(true)
        // Waits up to 100 rounds, each a 20 ms sleep plus a main-looper idle, so about 2 seconds
        // at most. return@repeat only skips the rest of one round, so once an entry exists the
        // remaining rounds pass without sleeping.
        repeat(100) {
            if (RouterConfig.getInstance().peekEntry() != null) return@repeat
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Runs last, after the channel, the ad switch and the router entry are in place.
        agreeWhileTheServerIsReachable(app)
    }

    @After
    fun positionsGo() {
        // the SDK's config is process-wide: later test classes start without these positions
        ADConfig.getInstance().setPositions(emptyList())
        // Also cleared here because it is a top-level flag that lasts past this class.
        autoUpdateEnabled = false
    }

    @Test
    fun giftBagDialogPaysTheAwardWhenClosed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Both start at -1, so a 0 afterwards shows that each callback really ran.
        var awarded = -1f
        var paid = -1f
        val reward = RewardDialog.Builder().setListener(object : RewardDialog.RewardListener {
            override fun onAward(score: Float, rewardType: Int, awardType: GameAwardType) { awarded = score }
            override fun onAmount(amount: Float) { paid = amount }
        }).build()

        reward.showReward(activity, false, 3)
        // One second of main-looper time lets the dialog fragment commit; single() fails if there
        // is no fragment or more than one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val dialog = activity.supportFragmentManager.fragments.single() as DialogFragment
        dialog.requireView().findViewById<View>(R.id.cancel_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // An empty fragment list shows that the cancel click removed the dialog.
        assertEquals(emptyList<Any>(), activity.supportFragmentManager.fragments)
        assertEquals(0f, awarded, 0f)
        assertEquals(awarded, paid, 0f)
    }
}
