/*
 * Checks that DateChangeService, started through its own helper, goes foreground with a
 * notification showing the balance and registers a TickReceiver for date changes. Robolectric only
 * records started services, so the recorded intent is replayed into a service controller.
 */
package app.service

import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import app.service.datechange.DateChangeService
import cn.mtjandroidkc.plpctseasy.R
import com.mc.cpyr.running.common.bank.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import receiver.TickReceiver

@RunWith(RobolectricTestRunner::class)
class DateChangeServiceTest {

    /** Started as the app starts it, the service goes foreground with the balance notification and listens for the date change. */
    @Test
    fun startShowsTheBalanceAndListensForTheDate() {
        val app = RuntimeEnvironment.getApplication()
        // Set before the service starts, so the notification built from it shows 37.
        AppConfig.balanceLiveData.value = 37
        DateChangeService.startService(app, Intent(app, DateChangeService::class.java))
        val started = shadowOf(app).nextStartedService
        val service = Robolectric.buildService(DateChangeService::class.java, started).create().startCommand(0, 1).get()

        val notification = shadowOf(service).lastForegroundNotification
        // Inflates the notification's RemoteViews into a throwaway parent so its text can be read
        // back.
        val shown = notification.contentView.apply(app, FrameLayout(app))
        assertEquals("37", shown.findViewById<TextView>(R.id.v9p).text.toString())
        assertTrue(shadowOf(app).registeredReceivers.any {
            it.broadcastReceiver is TickReceiver && it.intentFilter.hasAction(Intent.ACTION_DATE_CHANGED)
        })
    }
}
