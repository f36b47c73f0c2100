package app.ads.reward.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ads.config.remote.RemoteConfig
import app.ads.viewmodel.AdViewModel
import app.flow.strategy.config.ProxyFlowStrategy
import app.nav.model.PageRoute
import cn.mtjandroidkc.plpctseasy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The reward score page of the proxy flow, in a screen whose step game is at step 7: it shows the base score plus
 * half the bonus and goes on cancel. (Its native ad's position is hidden; see AdBonusDialogTest.)
 */
@RunWith(RobolectricTestRunner::class)
class RewardScorePageTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun flowPageShowsTheScoreThenCloses() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ViewModelProvider(host)[AdViewModel::class.java].apply { step = 7; baseScore = 100; bonus = 40 }
        val rule = RemoteConfig.PageRule().apply { label = "virun_proxy" }
        val page = ProxyFlowStrategy().createFragment(PageRoute(rule, "test"))!!
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val view = page.requireView()
        assertEquals("120", view.findViewById<TextView>(R.id.score_text).text.toString())
        view.findViewById<View>(R.id.cancel_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any>(), host.supportFragmentManager.fragments)
    }
}
