package cn.mtjandroidkc.plpctseasy

import android.content.BroadcastReceiver
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.activity.tracker.MmkvStore
import app.receiver.LoggingReceiver
import app.startup.ActivityTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** What the app's start-up joins to the process, seen from the running app. */
@RunWith(RobolectricTestRunner::class)
class StartUpJoinsTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun startUpDelegateStampsTheFirstStart() {
        assertTrue(app.javaClass == App::class.java)
        assertTrue(MmkvStore.instance.getTimestamp() >= 1000L)
    }

    @Test
    fun startedAppFollowsItsFrontActivity() {
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        assertEquals(page.get(), ActivityTracker.topActivity)
        page.pause().stop().destroy()
        assertNull(ActivityTracker.topActivity)
    }

    @Test
    fun uncaughtErrorsGoToTheCrashHandler() {
        assertTrue(app.javaClass == App::class.java)
        assertEquals("app.crash.report.CrashHandler\$UncaughtHandler", Thread.getDefaultUncaughtExceptionHandler()?.javaClass?.name)
    }

    @Test
    fun manifestsLoggingReceiverLogsItsLine() {
        // The receiver has no intent filter: it is reached by an explicit broadcast, which the system hands to the
        // receiver the package manager finds for it in the manifest.
        val intent = Intent(app, LoggingReceiver::class.java)
        val declared = app.packageManager.queryBroadcastReceivers(intent, 0).single().activityInfo.name
        (Class.forName(declared).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(app, intent)
        assertTrue(ShadowLog.getLogsForTag("Logger").any { it.msg == "MyBroadcastReceiver" })
    }
}
