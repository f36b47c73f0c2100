package common.format

import java.util.Locale

/** Formats an amount of money with two decimals. */
class MoneyFormatter private constructor() {

    fun format(amount: Float): String = String.format(Locale.US, "%.2f", amount)

    companion object {
        private val holder by lazy { MoneyFormatter() }

        @JvmStatic
        fun getInstance(): MoneyFormatter = holder
    }
}
