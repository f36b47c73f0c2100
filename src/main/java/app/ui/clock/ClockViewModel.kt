/*
 * Exposes the current time, date and weekday as LiveData text, and refreshes them whenever a
 * registered time broadcast arrives. Construction fills the values once and then registers the
 * receiver through start. stopTicking, which onCleared also calls, unregisters it. Each refresh
 * stamps one shared Calendar with the current time, publishes it, and formats it with the three
 * patterns held in formats.
 */
package app.ui.clock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat
import app.base.log.LogFactory
import app.base.viewmodel.BaseViewModel
import app.navigation.Action
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import androidx.lifecycle.MutableLiveData

class ClockViewModel : BaseViewModel(), Action {

    private val logTag = LogFactory.get(StringDecoder.decrypt(byteArrayOf(), 59))

    val formats = ClockFormats()

    /**
     * The patterns passed to DateFormat.format in refreshTime, decoded once when ClockFormats is
     * created.
     */
    class ClockFormats {
        val timeFormat = StringDecoder.decrypt(byteArrayOf(), 115)
        val dateFormat = StringDecoder.decrypt(byteArrayOf(), 251)
        val weekdayFormat = StringDecoder.decrypt(byteArrayOf(), 64)
    }

    // Refreshes the displayed values when one of the registered time broadcasts arrives
    private val timeTickReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Either of two decoded action names triggers a refresh; any other action is ignored.
            if (StringDecoder.decrypt(byteArrayOf(), 73) == intent.action
                || StringDecryptor.decrypt(byteArrayOf(), 198) == intent.action
            ) refreshTime()
        }
    }

    /**
     * True only while the receiver is registered, so repeated start or stop calls register or
     * unregister it at most once.
     */
    private val registered = AtomicBoolean()

    @Suppress("MemberVisibilityCanBePrivate")
    fun stopTicking() {
        if (registered.compareAndSet(true, false)) {
            app.unregisterReceiver(timeTickReceiver)
            logTag.info(StringDecoder.decrypt(byteArrayOf(), 41))
        }
    }

    override fun start() {
        if (registered.compareAndSet(false, true)) {
            val intentFilter = IntentFilter()
            intentFilter.addAction(StringDecryptor.decrypt(byteArrayOf(), 187))
            intentFilter.addAction(StringDecryptor.decrypt(byteArrayOf(), 205))
            app.registerReceiver(timeTickReceiver, intentFilter)
            logTag.info(StringDecoder.decrypt(byteArrayOf(), 30))
        }
    }

    /**
     * Unregisters on clearing, so no refresh runs against a discarded view model.
     */
    public override fun onCleared() {
        super.onCleared()
        stopTicking()
    }

    /**
     * setValue must be called on the main thread, so this method and the constructor must run
     * there. The same Calendar object is updated in place and published again on every call.
     */
    fun refreshTime() {
        calendar.timeInMillis = System.currentTimeMillis()
        calendarData.setValue(calendar)
        timeText.setValue(DateFormat.format(formats.timeFormat, calendar))
        dateText.setValue(DateFormat.format(formats.dateFormat, calendar))
        weekdayText.setValue(DateFormat.format(formats.weekdayFormat, calendar))
    }

    val timeText = MutableLiveData<CharSequence>()
    val dateText = MutableLiveData<CharSequence>()
    val weekdayText = MutableLiveData<CharSequence>()
    val calendarData = MutableLiveData<Calendar>()

    /**
     * The first read, from refreshTime, creates the calendar and also posts it, so calendarData
     * later receives that same instance a second time.
     */
    private val calendar: Calendar by lazy { Calendar.getInstance().apply { calendarData.postValue(this) } }

    // Runs after all properties above are initialized
    init {
        // Fills the values before registering, so observers see a time before the first broadcast
        // arrives.
        refreshTime()
        start()
    }
}
