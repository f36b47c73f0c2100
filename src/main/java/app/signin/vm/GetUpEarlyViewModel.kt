/*
 * Tracks a once-a-day early sign-in on a clock window and keeps the text it shows up to date. On
 * creation it loads the stored record and starts a loop that refreshes the date every minute. The
 * record's expanded flag serves as the signed-in marker. The click handler checks the hour and
 * that flag, and signing in stamps the record and sends it through the repository.
 */
package app.signin.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.playlist.data.TrackRepository
import app.ui.model.ItemsState
import ui.base.BaseViewModel
import app.ui.util2.ToastUtils
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import app.common.lib.base.data.storage.Challenge
import app.base.log.Logger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.delay

class GetUpEarlyViewModel : BaseViewModel() {
    private val apiService by lazy { TrackRepository() }
    val dateText = MutableLiveData<String>()
    val timerText = MutableLiveData<String>()
    val signInEnabled = MutableLiveData<Boolean>()
    /**
     * Starts empty and not signed in, and is replaced only by non-null fetched data.
     */
    private var record = ItemsState(ArrayList(), false)
    /**
     * Is null if the formatter cannot be built, and then formatDate sets dateText to null.
     */
    private val dateFormat by lazy {
        try {
            SimpleDateFormat(StringDecoder.decrypt(byteArrayOf(), 166))
        } catch (e: Exception) {
            store.log(StringDecryptor.decrypt2(byteArrayOf(), 220) + e.message)
            null
        }
    }

    /**
     * These run after the properties above are initialised, so record and dateFormat are ready
     * here.
     */
    init {
        loadStoredRecord()
        startTimer()
    }

    private fun formatDate() {
        val date = Date(System.currentTimeMillis())
        dateText.value = dateFormat?.format(date)
    }

    public fun loadRecord() {
        // If fetchItem returns null, the safe call hands null to addDisposable. The log line runs
        // right after subscribing, not after the result arrives.
        addDisposable(apiService.fetchItem(record)?.subscribe(ResultLogConsumer, ErrorLogConsumer))
        store.log(StringDecoder.decrypt(byteArrayOf(), 54))
    }

    object ResultLogConsumer : Consumer<Challenge> {
        override fun accept(result: Challenge) {
            store.warn(StringDecryptor.decrypt2(byteArrayOf(), 135))
        }
    }

    object ErrorLogConsumer : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            store.log(StringDecryptor.decrypt2(byteArrayOf(), 166))
        }
    }

    // Refreshes the date once a minute by rescheduling itself
    private fun startTimer() {
        // Each run launches a fresh coroutine and then ends, so the loop does not grow the stack.
        launch {
            formatDate()
            delay(60 * 1000L)
            startTimer()
        }
    }

    private fun updateTimerText() {
        val alreadySignedIn = record.expanded
        val calendar = Calendar.getInstance()
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)
        val timerDisplay = buildString {
            store.warn(
                StringDecoder.decrypt(byteArrayOf(), 241) + currentHour +
                    StringDecoder.decrypt(byteArrayOf(), 194) + currentMinute + "]"
            )
            // At 07:30 this gives 6000 + (7 + 30) * 3 = 6111, or 6112 once signed in. From 09:00
            // it is 6201 or 6202, and from 00:00 to 05:59 it is always 0.
            val base = if (alreadySignedIn) 1 else 0
            when {
                currentHour in 0..5 -> append(0)
                currentHour in 6..8 -> append(base + 6000 + (currentHour + currentMinute) * 3)
                else -> append(base + 6201)
            }
        }
        timerText.value = StringDecryptor.decrypt2(byteArrayOf(), 146) + timerDisplay +
            StringDecryptor.decrypt2(byteArrayOf(), 29)
    }

    private fun loadStoredRecord() {
        // Both the success and error paths call updateTimerText, so the text appears even when
        // loading fails.
        addDisposable(apiService.fetchAll().subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                if (null != data) {
                    record = data
                }
                updateTimerText()
            }, { throwable ->
                store.log(StringDecoder.decrypt(byteArrayOf(), 125) + throwable.message)
                updateTimerText()
            }))
    }

    /**
     * Checks neither the hour nor the flag itself. Local state changes before loadRecord sends the
     * record.
     */
    fun signIn() {
        record.expanded = true
        record.items.add(ItemsState.TimestampItem(System.currentTimeMillis()))
        updateTimerText()
        loadRecord()
    }

    fun onSignInClick(view: View) {
        val alreadySignedIn = record.expanded
        val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // Order matters: at 03:00 even a signed-in user gets the first message. Only hours 6 to 8
        // without a prior sign-in enable the button.
        when {
            currentHour in 0..5 -> {
                ToastUtils.showLong(StringDecoder.decrypt(byteArrayOf(), 2))
            }

            alreadySignedIn -> {
                ToastUtils.showLong(StringDecoder.decrypt(byteArrayOf(), 135))
            }

            currentHour > 8 -> {
                ToastUtils.showLong(StringDecryptor.decrypt2(byteArrayOf(), 254))
            }

            else -> {
                signInEnabled.value = true
            }
        }
    }

    companion object {
        /**
         * This is a getter, so Logger.channel is called on every access.
         */
        private val store
            get() = Logger.channel(StringDecryptor.decrypt2(byteArrayOf(), 69))
    }
}
