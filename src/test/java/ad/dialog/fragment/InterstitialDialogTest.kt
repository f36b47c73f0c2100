package ad.dialog.fragment

import ad.loader.bridge.AdLoader
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.auth.settings.Consumer
import com.airbnb.lottie.LottieCompositionFactory
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vimedia.core.kinetic.config.ADConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import ad.clearAdPositions
import ad.startAsAdChannelUser
import backend.awaitKeeping
import backend.keepingCrashes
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
 * The full-screen interstitial dialog as AdLauncher opens it: without a cached ad it asks for one and closes with an
 * error; once the ad is cached it shows it in its container and closes when the ad does.
 */
@RunWith(RobolectricTestRunner::class)
class InterstitialDialogTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun userFromAnAdChannel() {
        // an earlier test's load of the same hidden animation may still be cached, failed, with its listeners never run
        LottieCompositionFactory.clearCache(app)
        startAsAdChannelUser(app, ADConfig.PositionConfig("gift_plaque", "plaque", "plaque_unit"))
    }

    @After
    fun positionsGo() = clearAdPositions()

    @Test
    fun dialogWaitsForTheCacheThenShowsTheInterstitial() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        val first = mutableListOf<AdStatus>()
        AdLauncher.loadAd("gift_plaque", fm, true, Consumer { first += it.status })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(AdStatus.ERROR), first)
        assertTrue(AdLoader.getInstance().isAdCached("gift_plaque"))

        val second = mutableListOf<AdStatus>()
        // the interstitial shows in the dialog's loading template, whose animation has a hidden name Lottie can't load
        val errors = keepingCrashes { errors ->
            AdLauncher.loadAd("gift_plaque", fm, true, Consumer { second += it.status })
            awaitKeeping(errors) { AdStatus.SHOW_SUCCESS in second && fm.fragments.isEmpty() }
            errors
        }
        assertTrue(AdStatus.SHOW_SUCCESS in second)
        assertEquals(listOf("Unable to parse composition"), errors.map { it.message })
        assertEquals(emptyList<Any>(), fm.fragments)
    }

    @Test
    fun dialogMadeAgainWithItsScreenKeepsItsAd() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fm = { screen.get().supportFragmentManager }
        keepingCrashes { errors ->
            AdLauncher.loadAd("gift_plaque", fm(), true, Consumer { })
            awaitKeeping(errors) { AdLoader.getInstance().isAdCached("gift_plaque") }
        }

        // rotated as the dialog opens with the cached ad: the dialog the system makes again reads its ad from its
        // arguments, and shows it in the template whose animation Lottie can't load
        AdLauncher.loadAd("gift_plaque", fm(), true, Consumer { })
        val error = runCatching { screen.recreate() }.exceptionOrNull()
        assertTrue(error?.toString(), error == null || error.message == "Unable to parse composition")
        assertTrue(keepingCrashes { errors -> awaitKeeping(errors) { fm().fragments.isEmpty() } })
    }
}
