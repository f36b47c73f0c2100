package cn.mtjandroidkc.plpctseasy

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.arch.base.android.ui.activity.BankInfo
import app.auth.settings.Consumer
import app.fragment.navigation.FragmentRouter
import app.fragment.navigation.Router
import app.ui.container.tab.BasePageFragment
import com.tz.gg.pipe.web.WebToolBarFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A tab page (BasePageFragment) asks its view model for the page of its tag and embeds it. */
@RunWith(RobolectricTestRunner::class)
class TabPageTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "${app.packageName}.lifecycle-process")
    }

    class Page : BasePageFragment() {
        override val pageTag = ""
    }

    @Test
    fun tabPageShowsThePageItsRouterMakesElseItsMessage() {
        val activity = Robolectric.buildActivity(BankInfo::class.java).setup().get()
        val empty = Page()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, empty).commitNow()
        assertEquals(View.VISIBLE, empty.binding.loadingView.visibility)
        assertEquals(0, empty.childFragmentManager.fragments.size)

        FragmentRouter.get().setValue(object : Router {
            override fun navigate(route: String, callback: Consumer<Boolean>) = callback.accept(true)
            override fun createFragment(position: Int, route: String): Fragment? = WebToolBarFragment()
        })
        val shown = Page()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, shown).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, shown.binding.loadingView.visibility)
        assertTrue(shown.childFragmentManager.findFragmentById(shown.binding.container.id) is WebToolBarFragment)
        FragmentRouter.get().setValue(null)
    }
}
