package app.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ad.params.AwardInfo
import cn.mtjandroidkc.plpctseasy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The ticket result dialog (no caller in the code, so shown as a caller would): it shows the tickets won and reports
 * the confirm button as choice 1. The main looper is not run once it is up: its first layout starts the overlay
 * animation, whose asset names are hidden, and Lottie throws on them.
 */
@RunWith(RobolectricTestRunner::class)
class TicketResultDialogTest {

    @Test
    fun showsTheTicketsAndReportsConfirm() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var choice = 0
        val dialog = ResultDialogFragment().apply {
            awardInfo = AwardInfo(award = "3", redTicket = 3)
            firstShow = true
            onSelected = { choice = it }
        }
        dialog.showNow(activity.supportFragmentManager, "result")

        val window = dialog.requireDialog().window!!.decorView
        assertEquals(View.VISIBLE, window.findViewById<View>(R.id.ticketAmount).visibility)
        assertEquals("3 tickets", window.findViewById<TextView>(R.id.ticketAmount).text.toString())
        window.findViewById<View>(R.id.confirmButton).performClick()
        assertEquals(1, choice)
        assertFalse(dialog.requireDialog().isShowing)
    }
}
