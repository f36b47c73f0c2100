/*
 * Hosts a minimal tab page in an empty activity, then checks that its loading view is gone and its
 * container holds a PageFragment. The process lifecycle provider is started first, and the main
 * looper is idled after the commit.
 */
package cn.mtjandroidkc.plpctseasy

import android.os.Looper
import android.view.View
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.arch.base.android.ui.activity.BankInfo
import app.ui.container.tab.BasePageFragment
import app.ui.page.PageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A tab page (BasePageFragment) asks its view model for the page of its tag, which the router the app registers makes. */
@RunWith(RobolectricTestRunner::class)
class TabPageTest {

    class Page : BasePageFragment() {
        override val pageTag = ""
    }

    @Test
    fun tabPageShowsThePageTheAppsRouterMakes() {
        val app = RuntimeEnvironment.getApplication()
        // ProcessLifecycleOwnerInitializer sets up ProcessLifecycleOwner when the provider is
        // created, so it is started by hand before any activity is built.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "${app.packageName}.lifecycle-process")
        val activity = Robolectric.buildActivity(BankInfo::class.java).setup().get()
        val shown = Page()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, shown).commitNow()
        // commitNow attaches the fragment at once, but work it posts to the main looper only runs
        // here; without this, the loading view may still be visible.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, shown.binding.loadingView.visibility)
        assertTrue(shown.childFragmentManager.findFragmentById(shown.binding.container.id) is PageFragment)
    }
}
