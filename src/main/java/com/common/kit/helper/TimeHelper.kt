package com.common.kit.helper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats times for the chat's lists. */
object TimeHelper {

    /** [time] (ms) in the date [pattern]. */
    fun formatTime(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
}
