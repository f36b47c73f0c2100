/*
 * Builds a new award-type picker on each call, weighting REDPACKET 20, GIFTBAG 40 and GOLD 40, for
 * a total of 100.
 */
package app.award.source

import app.cache.debug.WeightedPicker
import app.cache.debug.WeightedPicker.WeightedItem
import com.mc.cpyr.lib_common.dialog.GameAwardType

internal object AwardTypeSupplier : () -> WeightedPicker<GameAwardType> {
    override fun invoke(): WeightedPicker<GameAwardType> {
        return WeightedPicker<GameAwardType>().apply {
            add(WeightedItem(GameAwardType.REDPACKET), 20)
            add(WeightedItem(GameAwardType.GIFTBAG), 40)
            add(WeightedItem(GameAwardType.GOLD), 40)
        }
    }
}
