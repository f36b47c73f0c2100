/*
 * Keeps one Metrics record in an observable value and persists it as Gson JSON in PrefsStore under
 * KEY. loadOrCreateState reads the stored record, or builds and saves a randomized one when
 * nothing is stored. It uses isExpired to swap in a zeroed record once the saved timestamp has
 * passed the next local midnight. resetState writes a fresh randomized record with its flag set to
 * true.
 */
package app.home.viewmodel

import android.util.Log
import app.livedata.sync.PrefsStore
import app.ui.base.BaseViewModel
import app.util.crypto.StringDecoder
import com.google.gson.Gson
import lib.livedata.LiveValue
import java.util.TimeZone
import kotlin.random.Random

class RewardStateManager : BaseViewModel() {

    @JvmField
    val KEY: String = StringDecoder.decode(byteArrayOf(), 144)

    val stateLiveData: LiveValue<Metrics> = LiveValue()

    fun isExpired(timestamp: Long): Boolean {
        val now: Long = System.currentTimeMillis()
        val zone: TimeZone = TimeZone.getDefault()
        // First local midnight after the given timestamp
        val nextMidnight: Long = timestamp + 86400000L - (timestamp + zone.rawOffset) % 86400000L
        Log.e(
            StringDecoder.decode(byteArrayOf(), 99),
            StringDecoder.decode(byteArrayOf(), 203) + nextMidnight
        )
        // With a zero offset, timestamp 90,000,000 gives nextMidnight 172,800,000, so expiry comes
        // at the day boundary rather than a full 24 hours later.
        return now >= nextMidnight
    }

    fun loadOrCreateState() {
        val prefs = PrefsStore
        val json: String? = prefs.getString(this.KEY)
        // A null string and an empty string both take the create branch.
        if (json != null && json.isNotEmpty()) {
            val saved = Gson().fromJson(json, Metrics::class.java)
            if (isExpired(saved.timestamp)) {
                // An expired record is replaced by a zeroed state in memory only, and the stored
                // JSON is left unchanged.
                this.stateLiveData.setValue(Metrics(false, 0, 0L, 0.1))
                return
            }

            this.stateLiveData.setValue(saved)
            return

        } else {
            val random: Random = Random.Default
            // The upper bound of nextInt is exclusive, so the integer lands in 700..899 and the
            // double in [82.0, 96.99).
            val created = Metrics(
                false,
                random.nextInt(500, 700) + 200,
                System.currentTimeMillis(),
                random.nextDouble(82.0, 96.99)
            )
            this.stateLiveData.setValue(created)
            val createdJson: String = Gson().toJson(created)
            prefs.putString(this.KEY, createdJson)
            return
        }
    }

    fun resetState() {
        val random: Random = Random.Default
        // Uses the same ranges as creation, but sets the flag to true and always overwrites the
        // stored record.
        val state = Metrics(
            true,
            random.nextInt(500, 700) + 200,
            System.currentTimeMillis(),
            random.nextDouble(82.0, 96.99)
        )
        this.stateLiveData.setValue(state)
        val prefs = PrefsStore
        val json: String = Gson().toJson(state)
        prefs.putString(this.KEY, json)
    }
}
