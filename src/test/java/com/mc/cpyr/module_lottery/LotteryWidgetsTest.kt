/*
 * Builds both widgets from the application context, with no activity. The remaining-spins view
 * starts with auto-draw on, and setting the count and turning auto off must show in its text and
 * switch. Setting gold on the gold view must add to GoldStore, so the check uses the balance read
 * just before.
 */
package com.mc.cpyr.module_lottery

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import app.lottery.res.ViewIds
import com.mc.cpyr.lib_common.data.local.gold.GoldStore
import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import com.mc.cpyr.module_lottery.mvvm.view.widgets.ResidueDegreeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The wheel's remaining-spins widget shows the count and the auto switch; gold won is kept. */
@RunWith(RobolectricTestRunner::class)
class LotteryWidgetsTest {

    @Test
    fun remainingSpinsShownAndGoldKept() {
        val context = RuntimeEnvironment.getApplication()
        val residue = ResidueDegreeView(context)
        assertTrue(residue.findViewById<SwitchCompat>(ViewIds.switch_auto_lottery).isChecked)
        residue.setAutoNum(7)
        residue.setAutoLottery(false)
        assertTrue(residue.findViewById<AppCompatTextView>(ViewIds.tv_residue_num).text.endsWith("7"))
        assertFalse(residue.findViewById<SwitchCompat>(ViewIds.switch_auto_lottery).isChecked)

        val before = GoldStore.getInstance().getGold()
        // This adds to the balance rather than replacing it: a balance of 10 must read 35
        // afterwards.
        MySelfGoldView(context).setGoldNum(25f)
        assertEquals(before + 25f, GoldStore.getInstance().getGold(), 0.001f)
    }
}
