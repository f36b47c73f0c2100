package lib.common.core.app.util.format

import java.text.DecimalFormat

/** Number formatting of the lib_common widgets. */
object FilterParcel {

    /** Writes an amount with at most two decimals (CashProgressLayout's "left to go" marker). */
    class NumberFormatter private constructor() {

        private val pattern = DecimalFormat("0.##")

        fun format(value: Float): String = synchronized(pattern) { pattern.format(value.toDouble()) }

        companion object {
            private val instance = NumberFormatter()

            @JvmStatic
            fun instance(): NumberFormatter = instance
        }
    }
}
