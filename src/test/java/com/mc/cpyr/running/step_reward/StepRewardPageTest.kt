package com.mc.cpyr.running.step_reward

import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.container.ContainerActivity
import app.ui.dialog.LoadingDialogFragment
import app.util.crypto.StringDecryptor
import backend.awaitMain
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.running.step_reward.view.StepRewardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The step-reward page, opened by its route in the app's container. Its tiers come from the step rewards the
 * account has taken and today's steps; the step counter's route is hidden in this build, so the page lists no
 * tier and starts its progress at 0. Its button shows the loading dialog, its close button closes the page.
 */
@RunWith(RobolectricTestRunner::class)
class StepRewardPageTest {

    @Test
    fun stepRewardPageOpensByItsRoute() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "${app.packageName}.lifecycle-process")
        ARouter.getInstance().build("/open/activity/container")
            .withString(StringDecryptor.decrypt(byteArrayOf(), 200), "/step/reward/main").navigation(app)
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val page = activity.supportFragmentManager.findFragmentById(android.R.id.content) as StepRewardFragment

        assertEquals(0, page.getViewModel().buildRewardList().size)
        page.binding.button.performClick()
        assertTrue(awaitMain { page.parentFragmentManager.fragments.any { it is LoadingDialogFragment } })
        page.binding.closeButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
