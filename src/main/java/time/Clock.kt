/*
 * Describes a time source that reports the time in milliseconds, the hour and the minute.
 */
package time

interface Clock {
    fun getTimeMillis(): Long
    fun getHour(): Int
    fun getMinute(): Int
}
