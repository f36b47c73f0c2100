package app.ui.text.span.common.format

import java.util.Locale

/** Splits a byte count into a number and its unit (B, KB, MB, GB, TB; steps of 1024). */
object SizeFormatter {
    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

    private fun scale(bytes: Long): Pair<Double, Int> {
        var value = bytes.coerceAtLeast(0L).toDouble()
        var unit = 0
        while (value >= 1024 && unit < UNITS.size - 1) {
            value /= 1024
            unit++
        }
        return value to unit
    }

    /** The number part, one decimal above bytes. */
    fun formatValue(bytes: Long): String {
        val (value, unit) = scale(bytes)
        return if (unit == 0) value.toLong().toString() else String.format(Locale.US, "%.1f", value)
    }

    /** The unit part. */
    fun formatUnit(bytes: Long): String = UNITS[scale(bytes).second]

    /** Number and unit together. */
    fun formatSize(bytes: Long): String = formatValue(bytes) + formatUnit(bytes)
}
