package app.countdown.overlay

/** [formatDate] reached as `DateFormatter.formatDate(...)`, the form most callers use. */
object DateFormatter {

    /** The date as [pattern] writes it; see the top-level [app.countdown.overlay.formatDate]. */
    fun formatDate(date: Long?, pattern: String): String = app.countdown.overlay.formatDate(date, pattern)
}
