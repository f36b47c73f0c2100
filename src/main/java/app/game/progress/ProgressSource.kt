package app.game.progress

import com.mc.cpyr.lib_common.game.bank.Decimal

/** The reward progress the games draw their amounts from. */
object ProgressSource {
    private val progress: RewardProgress by lazy {
        RewardProgress.Builder().setDefaultTier(ScoreTierProvider()).setPrecision(Decimal.THREE_DECIMAL).build()
    }

    fun current(): RewardProgress = progress
}

/** A reward amount drawn from this progress, without steps. */
fun RewardProgress.progressOf(): Float = rollReward(false)
