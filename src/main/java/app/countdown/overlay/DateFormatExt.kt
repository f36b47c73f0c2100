@file:JvmName("DateFormatExt")

package app.countdown.overlay

/** This time formatted by [pattern], as [formatDate] does it; the receiver form of its callers. */
fun Long?.formatDate(pattern: String): String = formatDate(this, pattern)
