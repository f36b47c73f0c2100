/*
 * Keeps a LiveData list of flat display rows built from the repository's timeline. On construction
 * it subscribes to the repository stream. Each non-null timeline arrives on the main thread,
 * replaces the held one, and triggers a full rebuild of the row list, which is then published with
 * setValue.
 */
package app.history.day

import app.data.source.Repository
import app.timeline.model.Slot
import app.timeline.model.Timeline
import app.util.security.crypto.strings.StringDecoder
import app.util.crypto.StringDecryptor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import java.text.SimpleDateFormat
import androidx.lifecycle.MutableLiveData
import ui.base.BaseViewModel

class HistoryListStore : BaseViewModel() {

    /**
     * The repository is created on the first getDatabase call, which happens during init.
     */
    private val databaseLazy: Lazy<Repository> = lazy { Repository() }

    val historySubject = MutableLiveData<ArrayList<Slot>>()
    private var dayGroups = Timeline(arrayListOf())

    init { observeHistory() }

    fun observeHistory() {
        addDisposable(
            getDatabase().observeAll()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { group -> if (group != null) { dayGroups = group; buildFlatList() } },
                    // load errors are ignored
                    Consumer { e -> }
                )
        )
    }

    // One header row per day (type 0), one row per visit (type 1), then a spacer row (type 2).
    private fun buildFlatList() {
        val items   = arrayListOf<Slot>()
        val dateFmt = SimpleDateFormat(StringDecoder.decode(byteArrayOf(),186))
        val timeFmt = SimpleDateFormat(StringDecryptor.decrypt2(byteArrayOf(),26))
        // Rows for each day are added in one pass, so a day with two segments yields four rows,
        // typed 0, 1, 1, 2, with the visit labels numbered from 1.
        dayGroups.tracks.forEach { group ->
            items.add(Slot(0, "", dateFmt.format(group.timestamp)))
            group.segments.forEachIndexed { i, _ -> items.add(Slot(1, "" + (i + 1) + StringDecryptor.decrypt2(byteArrayOf(),236), timeFmt.format(group.segments[i].duration))) }
            items.add(Slot(2, "", ""))
        }
        // setValue must run on the main thread, and observeOn in observeHistory ensures that.
        historySubject.setValue(items)
    }

    fun getDatabase(): Repository { return databaseLazy.value }
}
