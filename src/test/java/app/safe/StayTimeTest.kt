package app.safe

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The manifest's stay-time page: when it closes, it reports how long it stayed open, rounded up to its bucket. */
@RunWith(RobolectricTestRunner::class)
class StayTimeTest {

    @Test
    fun closingReportsTheStayRoundedUpToItsBucket() {
        val page = Robolectric.buildActivity(SafeBCActivity::class.java).setup()
        page.get().startTime -= 45_000 // opened 45 s ago
        page.pause().stop().destroy()
        // The event's name and parameter key are hidden (""); 45 s falls in the 30–59 s bucket, reported as 60.
        assertTrue(ShadowLog.getLogsForTag("EventDispatcher").any { it.msg == " {=60}" })
    }
}
