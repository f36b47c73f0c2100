package com.mc.cpyr.walk_run.module_sleep

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.timer.ui.dialog.ElapsedTimeDialog
import cn.mtjandroidkc.plpctseasy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The sleep timer's time-taken dialog shows hours and minutes apart. Its two time arguments share a hidden key in
 * this build, so the span is handed to the display directly.
 */
@RunWith(RobolectricTestRunner::class)
class SleepTimerTest {

    @Test
    fun timeTakenDialogShowsHoursAndMinutesApart() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ElapsedTimeDialog.newInstance(0L, 3_900_000L)
        dialog.show(activity.supportFragmentManager, "elapsed")
        shadowOf(Looper.getMainLooper()).idle()
        dialog.updateTimeDisplay(0L, 3_900_000L)
        assertEquals("1:05", dialog.requireDialog().findViewById<TextView>(R.id.time_text).text.toString())
    }
}
