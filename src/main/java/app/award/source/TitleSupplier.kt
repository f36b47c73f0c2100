/*
 * Builds a new weighted picker of five title strings, each decrypted by StringDecryptor.decrypt2
 * from a byte array and an integer when the picker is built; AwardRegistry runs this once through
 * lazy.
 */
package app.award.source

import app.cache.debug.WeightedPicker
import app.cache.debug.WeightedPicker.WeightedItem
import app.util.crypto.StringDecryptor

internal object TitleSupplier : () -> WeightedPicker<String> {
    override fun invoke(): WeightedPicker<String> {
        return WeightedPicker<String>().apply {
            // The first two entries have weight 10 each, the lowest of the five.
            add(
                WeightedItem(
                    StringDecryptor.decrypt2(
                        byteArrayOf(), 50
                    )
                ), 10
            )
            add(
                WeightedItem(
                    StringDecryptor.decrypt2(
                        byteArrayOf(), 245
                    )
                ), 10
            )
            add(
                WeightedItem(
                    StringDecryptor.decrypt2(
                        byteArrayOf(), 239
                    )
                ), 20
            )
            add(
                WeightedItem(
                    StringDecryptor.decrypt2(
                        byteArrayOf(), 136
                    )
                ), 20
            )
            // This is the heaviest entry, with weight 70 of the total 130 (10+10+20+20+70).
            add(
                WeightedItem(
                    StringDecryptor.decrypt2(
                        byteArrayOf(), 254
                    )
                ), 70
            )
        }
    }
}
