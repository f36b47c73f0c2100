/*
 * Exposes today's visit segments as LiveData and records new visits. Construction subscribes to
 * the repository stream. Each non-null timeline replaces the held one on the main thread, and if a
 * track falls on today, that track's segment list is published. recordVisit changes the held
 * timeline in place, either appending to today's track or creating a new one. It then publishes
 * today's segments and saves the whole timeline through saveSnapshot. Which tracks count as the
 * same day depends entirely on the date pattern used in findTodayIndex.
 */
package app.history.day

import app.data.source.Repository
import app.timeline.model.Timeline
import app.util.security.crypto.strings.StringDecoder
import app.util.crypto.StringDecryptor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import java.text.SimpleDateFormat
import app.base.log.Logger
import androidx.lifecycle.MutableLiveData
import ui.base.BaseViewModel

class HistoryViewModel : BaseViewModel() {

    private val databaseLazy: Lazy<Repository> = lazy { Repository() }

    val historySubject = MutableLiveData<ArrayList<Timeline.Track.Segment>>()
    private var dayGroups = Timeline(arrayListOf())

    init { loadHistory() }

    fun loadHistory() {
        addDisposable(
            getDatabase().observeAll()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { group -> if (group != null) { dayGroups = group
                        if (findTodayIndex() != -1) {
                            dayGroups.tracks[findTodayIndex()].segments.size
                            historySubject.setValue(dayGroups.tracks[findTodayIndex()].segments)
                        }
                    } },
                    Consumer { e -> createDatabase().log(StringDecryptor.decrypt2(byteArrayOf(),189) + e.message) }
                )
        )
    }

    // Index of the track recorded on the current day, or -1 if there is none.
    private fun findTodayIndex(): Int {
        val today = System.currentTimeMillis()
        val fmt = SimpleDateFormat(StringDecryptor.decrypt2(byteArrayOf(),216))
        val todayKey = fmt.format(today)
        // The current time and each track timestamp go through the same formatter, so two instants
        // match only when their formatted strings are equal, and the first matching track wins.
        return dayGroups.tracks.indexOfFirst { fmt.format(it.timestamp) == todayKey }
    }

    fun recordVisit() {
        val idx = findTodayIndex()
        if (idx != -1) {
            // at most 8 visits are kept per day
            if (dayGroups.tracks[idx].segments.size < 8) {
                dayGroups.tracks[idx].segments.add(Timeline.Track.Segment(true, System.currentTimeMillis()))
            }
        } else {
            val visits = arrayListOf<Timeline.Track.Segment>()
            visits.add(Timeline.Track.Segment(true, System.currentTimeMillis()))
            // The new track is stamped with the current time, so the lookup below normally finds
            // it instead of returning -1.
            dayGroups.tracks.add(Timeline.Track(System.currentTimeMillis(), visits))
        }
        historySubject.setValue(dayGroups.tracks[findTodayIndex()].segments)
        // The whole timeline is saved, not only today's track, so other days are written back
        // unchanged.
        saveSnapshot()
    }

    fun saveSnapshot() {
        addDisposable(
            getDatabase().load(dayGroups)?.subscribe(
                Consumer { createDatabase().error(StringDecryptor.decrypt2(byteArrayOf(),223)) },
                Consumer { createDatabase().log(StringDecryptor.decrypt2(byteArrayOf(),169)) }
            )
        )
    }

    fun getDatabase(): Repository { return databaseLazy.value }

    companion object DatabaseProvider {
        /**
         * A new logger channel is created on each call, and its tag comes from the decoded byte
         * array.
         */
        private fun createDatabase(): Logger.LoggerChannel { return Logger.channel(
            StringDecoder.decode(byteArrayOf(), 7)) } }
}
