/*
 * Abstract base whose subclasses supply the current GameAwardType and a drawn Float amount.
 */
package app.game.reward

import app.cache.debug.WeightedPicker
import com.mc.cpyr.lib_common.dialog.GameAwardType

abstract class RewardPresenter {

    abstract fun currentAwardType(): GameAwardType

    abstract fun drawAmount(): Float

    fun observeRewards(item: WeightedPicker.WeightedItem<IntRange?>){

    }
}
