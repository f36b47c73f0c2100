package rallavel.dialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.core.biz.common.data.reward.config.RewardConfig
import app.ui.util2.DisplayUtils
import backend.onEachEvent
import backend.awaitMain
import cn.mtjandroidkc.plpctseasy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The rallavel dialogs (no caller in the app, shown as a caller would): the amount preview closes itself after
 * two seconds, the card dialog keeps the amount, shows what is left to withdraw and closes from its continue
 * button with its code (and comes back with its amount when its page is recreated), and the withdraw result reports
 * its show and close.
 */
@RunWith(RobolectricTestRunner::class)
class RallaVelDialogsTest {

    @Test
    fun previewCardAndWithdrawResult() {
        val events = mutableListOf<String>()
        onEachEvent { event, _ -> events += event }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())

        val results = mutableListOf<Int>()
        val preview = RallaVelDialog(0.3f)
        preview.show(host.supportFragmentManager, RallaVelDialog.TAG)
        assertTrue(awaitMain { !preview.isAdded })

        val card = RallaVelDialog2(false, 37.5f)
        card.showForResult(host.supportFragmentManager, RallaVelDialog2.TAG).subscribe { results += it }
        looper.idle()
        assertEquals(37.5f, RewardConfig.config().amount)
        val hint = card.requireView().findViewById<TextView>(R.id.tvRallaVelDialogProgressHint).text.toString()
        assertEquals("还差${DisplayUtils.formatFloat(62.5f, 2)}元提现", hint)
        card.requireView().findViewById<android.view.View>(cn.mtjandroidkc.plpctseasy.R.id.clRallaVelDialogContinue).performClick()
        looper.idle()
        assertFalse(card.isAdded)
        assertEquals(listOf(RallaVelDialog2.CLOSE_RESULT), results)

        val withdraw = WithdrawSuccessDialog()
        withdraw.show(host.supportFragmentManager, WithdrawSuccessDialog.TAG)
        looper.idle()
        withdraw.requireView().findViewById<android.view.View>(cn.mtjandroidkc.plpctseasy.R.id.close).performClick()
        looper.idle()
        assertFalse(withdraw.isAdded)
        assertTrue(events.containsAll(listOf("Z_new_wechat_withdrawal_success_show", "Z_new_wechat_withdrawal_success_show_click")))
    }

    @Test
    fun cardComesBackWithItsAmountWhenItsPageIsRecreated() {
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        RallaVelDialog2(false, 37.5f).show(page.get().supportFragmentManager, RallaVelDialog2.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        page.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val card = page.get().supportFragmentManager.findFragmentByTag(RallaVelDialog2.TAG)!!
        assertEquals(DisplayUtils.formatFloat(37.5f, 2), card.requireView().findViewById<TextView>(R.id.tvRallaVelDialogCash).text.toString())
    }
}
