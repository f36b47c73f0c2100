/*
 * Declares a callback receiving a score, integer reward type and GameAwardType.
 */
package app.game.reward

import com.mc.cpyr.lib_common.dialog.GameAwardType

interface RewardCallback {
    fun onAward(score: Float, rewardType: Int, awardType: GameAwardType)
}
