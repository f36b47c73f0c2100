/*
 * Formats dates with SimpleDateFormat in the default locale, maps a timestamp to a weekday name
 * taken from StringDecoder or StringDecryptor, and compares days. formatMillis and formatNow both
 * wrap their input in a Date and go through formatDate. matchesDate formats two moments with
 * decoded patterns, logs both, and compares the strings. daysBetween truncates both times to local
 * midnight before taking the difference.
 */
package app.anim.transition

import android.util.Log
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date formatting and comparison
 */
object DateHelper {
    /**
     * Runs once, on first access to DateHelper, before any of its methods.
     */
    init {
        // Results are discarded
        StringDecoder.decode(byteArrayOf(), 216)
        StringDecryptor.decrypt(byteArrayOf(), 59)
        StringDecryptor.decrypt(byteArrayOf(), 150)
        StringDecryptor.decrypt(byteArrayOf(), 144)
        StringDecryptor.decrypt(byteArrayOf(), 235)
    }
    
    fun formatMillis(millis: Long, pattern: String): String {
        val date = Date(millis)
        return formatDate(date, pattern)
    }
    
    fun formatNow(pattern: String): String {
        val now = Date()
        return formatDate(now, pattern)
    }
    
    fun formatDate(date: Date, pattern: String): String {
        // A new formatter on each call means no SimpleDateFormat instance is shared between
        // callers; an invalid pattern throws IllegalArgumentException.
        val formatter = SimpleDateFormat(pattern, Locale.getDefault())
        return formatter.format(date)
    }
    
    fun getWeekdayName(timestamp: Long): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = timestamp
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so Saturday maps to 0
        val dayNum = cal.get(Calendar.DAY_OF_WEEK) % 7
        
        // The modulo result is always 0 to 6, so the else branch is not reached; Sunday gives 1 %
        // 7 = 1 and Saturday gives 7 % 7 = 0.
        return when(dayNum) {
            0 -> StringDecoder.decode(byteArrayOf(), 133)
            1 -> StringDecoder.decode(byteArrayOf(), 128)
            2 -> StringDecoder.decode(byteArrayOf(), 123)
            3 -> StringDecryptor.decrypt(byteArrayOf(), 152)
            4 -> StringDecryptor.decrypt(byteArrayOf(), 67)
            5 -> StringDecryptor.decrypt(byteArrayOf(), 4)
            6 -> StringDecryptor.decrypt(byteArrayOf(), 49)
            else -> ""
        }
    }
    
    fun isDifferentDay(timestamp: Long?): Boolean {
        // A null timestamp is reported as the same day.
        if (timestamp == null) return false
        
        val dateLong = Calendar.getInstance()
        dateLong.timeInMillis = timestamp
        val today = Calendar.getInstance()
        
        // Both calendars use the default time zone, so the day boundary falls at local midnight.
        return dateLong[Calendar.DAY_OF_YEAR] != today[Calendar.DAY_OF_YEAR]
    }
    
    fun matchesDate(timestamp: Long): Boolean {
        val date = formatMillis(timestamp, StringDecoder.decode(byteArrayOf(), 55))
        val today = formatNow(StringDecryptor.decrypt(byteArrayOf(), 13))
        
        Log.i(
            StringDecoder.decode(byteArrayOf(), 42),
            StringDecryptor.decrypt(byteArrayOf(), 19) + date + StringDecryptor.decrypt(byteArrayOf(), 150) + today
        )
        // Returns true only when the two formatted strings are identical, so the result depends on
        // which fields the two patterns contain.
        return date == today
    }
    
    fun daysBetween(startMillis: Long, endMillis: Long): Int {
        val sdf = Calendar.getInstance() ?: return 0
        val edf = Calendar.getInstance() ?: return 0
        
        // Each calendar is cleared down to midnight of its own day, so the time of day has no
        // effect on the count.
        sdf.time = Date(startMillis)
        sdf[Calendar.HOUR_OF_DAY] = 0
        sdf[Calendar.MINUTE] = 0
        sdf[Calendar.SECOND] = 0
        sdf[Calendar.MILLISECOND] = 0
        
        edf.time = Date(endMillis)
        edf[Calendar.HOUR_OF_DAY] = 0
        edf[Calendar.MINUTE] = 0
        edf[Calendar.SECOND] = 0
        edf[Calendar.MILLISECOND] = 0
        
        // Rounded so that days shortened or lengthened by a DST change still count as whole days
        val days = (edf.time.time - sdf.time.time).toDouble() / (1000 * 3600 * 24)
        // A 23-hour gap across a spring-forward change gives 23/24 ≈ 0.958, which rounds to 1; an
        // end before the start gives a negative count.
        return Math.round(days).toInt()
    }
}
