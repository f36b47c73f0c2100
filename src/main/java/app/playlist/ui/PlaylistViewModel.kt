/*
 * Loads sleep records from DetailRepository once, when the ViewModel is built, and turns each
 * record into five InfoItem rows published through itemsLiveData. The result is observed on the
 * Android main thread, stored in items, and then buildRows rebuilds the whole list. The repository
 * is created lazily on first use. Errors are dropped, so a failed load leaves the LiveData unset.
 */
package app.playlist.ui

import ui.base.BaseViewModel
import app.countdown.overlay.DateFormatter
import ooOoOoo.oooOOoo0.oo0o0oO.oo0OOo.oOO0oOo.detail.DetailRepository
import app.main.core.feature.playlist.model.InfoItem
import app.info.model.SleepRecordList
import app.util.crypto.text.codec.StringDecoder
import app.util.crypto.StringDecryptor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import androidx.lifecycle.MutableLiveData

class PlaylistViewModel : BaseViewModel() {

    private val dataSourceLazy: Lazy<DetailRepository> = lazy { DetailRepository() }
    private var items = SleepRecordList(arrayListOf())
    private val itemsSubject = MutableLiveData<ArrayList<InfoItem>>()

    init {
        // This runs after the property initializers above, so dataSourceLazy and itemsSubject
        // already exist when the request starts.
        loadTracks()
    }

    private fun loadTracks() {
        val disposable = dataSource.createRequest()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer {
                    // A null result is skipped, which keeps the earlier items and rows.
                    if (it != null) {
                        items = it
                        buildRows()
                    }
                },
                IgnoreErrorConsumer
            )
        addDisposable(disposable)
    }

    val itemsLiveData: MutableLiveData<ArrayList<InfoItem>>
        get() = itemsSubject
    private val dataSource: DetailRepository
        get() = dataSourceLazy.value

    private fun formatDuration(start: Long?, end: Long?): String {
        if (start == null || end == null) return ""
        val diff = end - start
        val totalSec = diff / 1000
        val hours = totalSec / 60 / 60
        // For example, a 5,400,000 ms span gives totalSec 5400, hours 1 and remMs 1,800,000, so
        // minutes is 30 and the result is "130".
        val remMs = diff - hours * 60 * 60 * 1000
        val minutes = remMs / 1000 / 60
        // Hours directly followed by the remaining minutes, no separator
        return "$hours$minutes"
    }

    /**
     * Each record adds a type 0 row, three type 1 label/value rows and an empty type 2 row, so an
     * empty record list publishes an empty list.
     */
    private fun buildRows() {
        val list = arrayListOf<InfoItem>()
        for (record in items.items) {
            list += InfoItem(
                type = 0,
                label = "",
                value = DateFormatter.formatDate(
                    record.timestamp,
                    StringDecoder.decode(byteArrayOf(), 183)
                )
            )
            list += InfoItem(
                type = 1,
                label = StringDecryptor.decrypt2(byteArrayOf(), 8),
                value = DateFormatter.formatDate(record.timestamp, StringDecoder.decode(byteArrayOf(), 112))
            )
            list += InfoItem(
                type = 1,
                label = StringDecoder.decode(byteArrayOf(), 30),
                value = DateFormatter.formatDate(record.value, StringDecoder.decode(byteArrayOf(), 224))
            )
            list += InfoItem(
                type = 1,
                label = StringDecoder.decode(byteArrayOf(), 241),
                value = formatDuration(record.timestamp, record.value)
            )
            list += InfoItem(type = 2, label = "", value = "")
        }
        itemsSubject.setValue(list)
    }
}
