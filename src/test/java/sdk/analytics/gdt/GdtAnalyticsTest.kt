package sdk.analytics.gdt

import app.analytics.EventTracker
import app.cache.util.AppContextHolder
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/**
 * The analytics module, opened by its route /platform/analysegdt/gdt, registers the TJ tracker with the app's event
 * dispatcher; an app event (EventTracker) then goes out through the dispatcher to that tracker. The tracker adds the
 * device facts, whose Android ID is read under a hidden key: Settings has nothing under "", so this build's tracker
 * fails there, and the dispatcher logs that failure.
 */
@RunWith(RobolectricTestRunner::class)
class GdtAnalyticsTest {

    @Test
    fun routeRegistersTrackerThatEventsReach() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        ARouter.getInstance().build("/platform/analysegdt/gdt").navigation()

        EventTracker.trackSearch("running shoes")

        val logs = ShadowLog.getLogsForTag("EventDispatcher")
        val report = ShadowLog.getLogs().map { "${it.tag} ${it.msg} ${it.throwable}" }.takeLast(30).toString()
        assertTrue(report, logs.any { "running shoes" in it.msg })
        val reachedTj = logs.mapNotNull { it.throwable }.any { t -> t.stackTrace.any { "TjAnalytics" in it.className } } ||
            ShadowLog.getLogsForTag("TJManager").any { "running shoes" in it.msg }
        assertTrue(report, reachedTj)
    }
}
