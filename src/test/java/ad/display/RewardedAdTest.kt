package ad.display

import ad.startAsAdChannelUser
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import cn.mtjandroidkc.plpctseasy.R
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vimedia.core.kinetic.config.ADConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The ad layer on the stand-in ad service, for a user who came from an ad channel: once the SDK's ad config has
 * come, a rewarded ad opens the ad page and reaches its reward and close callbacks (a second one asked for meanwhile
 * is refused to its own caller), and a native ad lands in its container inside the template the page gives.
 */
@RunWith(RobolectricTestRunner::class)
class RewardedAdTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun adConfigArrives() = startAsAdChannelUser(app,
        ADConfig.PositionConfig("reward_video", "video", "reward_unit"),
        ADConfig.PositionConfig("home_native", "msg", "native_unit"),
    )

    @Test
    fun rewardedAdReachesItsRewardThenCloses() {
        val heard = mutableListOf<String>()
        AdManager.requestAd("reward_video", object : AdCallbackImpl() {
            override fun onAdRequested() = run { heard += "reward" }
            override fun onClose() = run { heard += "close" }
            override fun onError(errorMsg: String) = run { heard += "error" }
        })
        // a second ad asked for while this one is out is refused to its own caller
        val refused = mutableListOf<String>()
        AdManager.requestAd("reward_video", object : AdCallbackImpl() {
            override fun onError(errorMsg: String) = run { refused += "error" }
        })
        assertEquals(listOf("error"), refused)
        // the ad page's extras are read with the app's class loader, as the framework sets it for an activity's intent
        val started = shadowOf(app).nextStartedActivity
            .apply { setExtrasClassLoader(AdActivity::class.java.classLoader) }
        val page = Robolectric.buildActivity(AdActivity::class.java, started).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(page.get().isFinishing)
        page.pause().stop().destroy()
        assertEquals(listOf("reward", "close"), heard)
    }

    @Test
    fun nativeAdIsShownInsideItsTemplate() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        val statuses = mutableListOf<AdStatus>()
        AdManager.showAdInto("home_native", container, activity, AdManager.createAdFactory()) { statuses += it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(AdStatus.SHOW_SUCCESS in statuses)
        // the template's view holds the SDK's ad in its media container; a tap on the template taps the ad
        val template = container.findViewById<ViewGroup>(R.id.ad_media)
        assertEquals(1, template.childCount)
        container.findViewById<View>(R.id.ad_clickable).performClick()
        assertEquals(AdStatus.CLICK, statuses.last())
    }
}
