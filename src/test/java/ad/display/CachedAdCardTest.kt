/*
 * Shows AdDialogFragment twice for one configured native position. The first card finds nothing
 * cached, asks for the ad and dismisses itself. The second card, shown after the load, stays open
 * with the ad in its container. Time passes only when the main looper is advanced by hand.
 */
package ad.display

import ad.loader.bridge.AdLoader
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import cn.mtjandroidkc.plpctseasy.R
import com.vimedia.core.kinetic.config.ADConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import ad.clearAdPositions
import ad.startAsAdChannelUser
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
 * The cached native-ad card: opened before its ad is cached it asks for the ad and closes; opened again once the
 * ad has come, it shows the ad in its card.
 */
@RunWith(RobolectricTestRunner::class)
class CachedAdCardTest {

    /**
     * Read anew on each access from Robolectric's current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun userFromAnAdChannel() = startAsAdChannelUser(app, ADConfig.PositionConfig("card_native", "msg", "native_unit"))

    @After
    fun positionsGo() = clearAdPositions()

    @Test
    fun cardClosesUntilItsAdIsCachedThenShowsIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager

        AdDialogFragment.create("card_native").show(fm, "card")
        // Moves the main looper's clock forward one second, which runs the tasks the card posted,
        // including its close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // An empty fragment list means the first card has dismissed itself.
        assertEquals(emptyList<Any>(), fm.fragments)
        assertTrue(AdLoader.getInstance().isAdCached("card_native"))

        // A new instance is needed because the first card has already left the manager.
        val card = AdDialogFragment.create("card_native")
        card.show(fm, "card")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(card), fm.fragments)
        // Exactly one child means the single ad view went into ad_container.
        assertEquals(1, card.requireView().findViewById<ViewGroup>(R.id.ad_container).childCount)
    }
}
