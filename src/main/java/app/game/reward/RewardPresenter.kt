package app.game.reward

import app.cache.debug.WeightedPicker

abstract class RewardPresenter {

    fun observeRewards(item: WeightedPicker.WeightedItem<IntRange?>){

    }
}
