/*
 * Loads a playlist once, when the view model is created, and flattens it into display rows.
 * Results arrive on the Android main thread, replace the stored playlist and rebuild the rows,
 * which are published through LiveData. Each group yields a type 0 header row with a formatted
 * start time, then one type 1 row per enabled item, then a type 2 row with empty text. Fetch
 * errors are discarded.
 */
package app.history.log

import app.countdown.overlay.formatDate
import app.data.model.playlist.NamedValue
import app.data.model.playlist.Playlist
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import data.goods.api.GoodsRepository
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import androidx.lifecycle.MutableLiveData
import ui.base.BaseViewModel

class PageListPresenter : BaseViewModel() {

    /**
     * The repository is only built when model is first read, which happens in loadData, called
     * from init.
     */
    private val lazyModel = lazy(ModelFactory)
    private val model: GoodsRepository
        get() = lazyModel.value

    /**
     * Holds the last non-null fetch result and starts with no groups.
     */
    private var pageList = Playlist(arrayListOf())
    val rowsSubject = MutableLiveData<ArrayList<NamedValue>>()

    init {
        loadData()
    }

    private fun loadData() {
        addDisposable(
            model.fetchList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A null result keeps the previous playlist and rows unchanged.
                    if (it != null) {
                        pageList = it
                        buildRows()
                    }
                }, ErrorIgnorer)
        )
    }

    // 根据标题中的关键字映射显示名称
    private fun toLabel(item: String): String {
        // Checks run in this order and the first key found in the title wins, so a title
        // containing several keys gets the earlier label. A title containing none gets an empty
        // label.
        if (item.contains(StringDecoder.decode(byteArrayOf(), 51)))
            return StringDecoder.decode(byteArrayOf(), 30)
        if (item.contains(StringDecoder.decode(byteArrayOf(), 182)))
            return StringDecryptor.decode(byteArrayOf(), 250)
        if (item.contains(StringDecryptor.decode(byteArrayOf(), 74)))
            return StringDecryptor.decode(byteArrayOf(), 209)
        if (item.contains(StringDecoder.decode(byteArrayOf(), 6)))
            return StringDecryptor.decode(byteArrayOf(), 34)
        if (item.contains(StringDecoder.decode(byteArrayOf(), 29)))
            return StringDecryptor.decode(byteArrayOf(), 30)
        if (item.contains(StringDecoder.decode(byteArrayOf(), 246)))
            return StringDecoder.decode(byteArrayOf(), 130)
        if (item.contains(StringDecoder.decode(byteArrayOf(), 130)))
            return StringDecryptor.decode(byteArrayOf(), 244)
        return ""
    }

    private fun buildRows() {
        val items = ArrayList<NamedValue>()
        for (group in pageList.groups) {
            items.add(
                NamedValue(
                    0,
                    "", group.startTime
                        .formatDate(StringDecoder.decode(byteArrayOf(), 86))
                )
            )
            for (pages in group.items) {
                // Disabled items add no row at all.
                if (pages.enabled) {
                    items.add(
                        NamedValue(
                            1,
                            toLabel(pages.title),
                            pages.duration
                                .formatDate(StringDecryptor.decode(byteArrayOf(), 222))
                        )
                    )
                }
            }
            // This closing row is added for every group, even one with no enabled items.
            items.add(
                NamedValue(
                    2,
                    "",
                    ""
                )
            )
        }
        // setValue must run on the main thread, which holds here because buildRows is only called
        // from the subscriber after observeOn.
        rowsSubject.setValue(items)
    }

    // Consumer接口实现
    private object ErrorIgnorer : Consumer<Throwable> {
        /**
         * Because errors are swallowed, a failed fetch leaves rowsSubject without any value.
         */
        override fun accept(t: Throwable) {}
    }

    // 模型工厂
    private object ModelFactory : () -> GoodsRepository {
        override fun invoke(): GoodsRepository {
            return GoodsRepository()
        }
    }
}
