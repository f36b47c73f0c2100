package app.game.viewmodel

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The scratch card's draws: each uses one of the day's 50 tries, pays an award, every fourth shows its type. */
@RunWith(RobolectricTestRunner::class)
class GameAwardViewModelTest {

    @Test
    fun drawsUseTriesAndPayAwards() {
        val view = View(RuntimeEnvironment.getApplication())
        // a draw before the day's settings have loaded uses a try too
        val early = GameAwardViewModel().apply { onDrawClick(view) }
        assertEquals("49", early.message.value)

        val viewModel = GameAwardViewModel()
        repeat(200) {
            if (viewModel.enabledState.value == null) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertEquals(true, viewModel.enabledState.value)
        assertEquals("50", viewModel.message.value)
        assertEquals(26, viewModel.recordsLiveData.value!!.size)

        repeat(4) { viewModel.onDrawClick(view) }
        assertEquals("46", viewModel.message.value)
        assertNotNull(viewModel.awardType.value)
        val paid = listOfNotNull(viewModel.goldAmount.value, viewModel.giftbagAmount.value, viewModel.redpacketAmount.value)
        assertTrue(paid.isNotEmpty() && paid.all { it in 1f..2f })
    }
}
