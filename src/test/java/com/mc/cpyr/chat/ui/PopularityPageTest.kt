package com.mc.cpyr.chat.ui

import ad.dialog.fragment.AdDialogFragment
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import backend.settleStartUpWithEmptyStores
import cn.mtjandroidkc.plpctseasy.R
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The popularity page by its route: it shows the day's count (a fake 220-239), and its watch-ad action asks the award-ad
 * manager for an ad, which opens the ad dialog over the page.
 */
@RunWith(RobolectricTestRunner::class)
class PopularityPageTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshStore() {
        settleStartUpWithEmptyStores(app)
    }

    @Test
    fun showsTheDayCountAndAsksForAnAd() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/chat/fragment/popularity").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val count = page.requireView().findViewById<TextView>(R.id.countText).text.toString()
        assertTrue(count, Regex(".*2[23][0-9].*").matches(count))

        // The award ad's code is hidden (""), so the ad dialog closes again at once with an error.
        val shown = mutableListOf<Fragment>()
        page.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                shown += f
            }
        }, false)
        page.requireView().findViewById<TextView>(R.id.actionText).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown.single() is AdDialogFragment)
    }
}
