package app.game.progress

import app.anim.transition.ModelRouter
import com.mc.cpyr.lib_common.game.bank.Decimal
import com.mc.cpyr.lib_common.utils.Model
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A reward rolled at the start of a game's progress comes from the lowest-score tier, with or without a precision set. */
@RunWith(RobolectricTestRunner::class)
class RewardProgressTest {

    @Test
    fun firstRewardComesFromFirstTier() {
        val progress = RewardProgress.Builder()
            .setDefaultTier(ScoreTierProvider())
            .setPrecision(Decimal.THREE_DECIMAL)
            .setMaxAmount(100f)
            .build()
        ModelRouter.model = Model.LOTTERY
        val reward = progress.rollReward(false)
        assertTrue("reward $reward", reward in 1f..2f)
        assertTrue(progress.hasRemaining())
        // built without a precision, it rolls at the default one
        val byDefault = RewardProgress.Builder().setDefaultTier(ScoreTierProvider()).setMaxAmount(100f).build()
        assertTrue(byDefault.rollReward(false) in 1f..2f)
    }
}
