/*
 * Keeps a daily checklist backed by GoodsRepository. At construction it fetches the stored
 * Playlist, makes sure it has a group dated today holding seven default items, and posts that
 * group to resultSubject on the main thread. Today's group is found by formatting timestamps with
 * one date pattern and comparing the strings. markCompleted updates an item in today's group, then
 * passes the whole entries object to fetchDetail and ignores the outcome.
 */
package app.history.log

import androidx.lifecycle.MutableLiveData
import app.common.lib.base.data.storage.Challenge
import ui.base.BaseViewModel
import app.feature.main.content.history.Titles
import app.data.model.playlist.Playlist
import data.goods.api.GoodsRepository
import app.util.crypto.strings.decode.StringDecoder
import app.util.crypto.strings.decode.TextDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import java.text.SimpleDateFormat

class HistoryStore : BaseViewModel() {
    /**
     * The repository is created on the first getStore call, which happens during init through
     * loadEntries.
     */
    private val lazyStore = lazy { GoodsRepository() }
    var entries: Playlist = Playlist(ArrayList())
    val resultSubject = MutableLiveData<Playlist.Group>()

    /**
     * entries starts as an empty Playlist and is replaced once the fetch below completes.
     */
    init { loadEntries() }

    fun getStore(): GoodsRepository = lazyStore.value

    // Loads the stored groups and makes sure one exists for today before publishing it.
    fun loadEntries() {
        addDisposable(getStore().fetchList().observeOn(AndroidSchedulers.mainThread()).subscribe({ result ->
            if (result != null) {
                entries = result
                // A fetched list with no group for today gets one appended, so the lookup at the
                // publish step finds it as long as the date does not change in between.
                if (findTodayIndex() == -1) {
                    entries.groups.add(Playlist.Group(System.currentTimeMillis(), createDefaultItems()))
                }
            } else {
                // With a null result, the default group is appended to the current entries, which
                // at startup is the empty initial list.
                entries.groups.add(Playlist.Group(System.currentTimeMillis(), createDefaultItems()))
            }
            resultSubject.setValue(entries.groups[findTodayIndex()])
        }, { e ->
            entries.groups.add(Playlist.Group(System.currentTimeMillis(), createDefaultItems()))
            resultSubject.setValue(entries.groups[findTodayIndex()])
        }))
    }

    // Index of the group whose start date is today, or -1 if there is none.
    fun findTodayIndex(): Int {
        val now = System.currentTimeMillis()
        // The formatter is built on each call, and today and every entry go through it, so two
        // timestamps match when their formatted strings are equal. The first match wins.
        val fmt = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 238))
        val dateOfToday = fmt.format(now)
        for (i in 0 until entries.groups.size) {
            val dateOfEntry = fmt.format(entries.groups[i].startTime)
            if (dateOfToday == dateOfEntry) {
                return i
            }
        }
        return -1
    }

    /**
     * Seven items in a fixed order, each with a Titles constant, two decoded strings and a false
     * flag, which markCompleted later sets to true.
     */
    fun createDefaultItems(): ArrayList<Playlist.Group.Item> {
        val items = ArrayList<Playlist.Group.Item>()
        items.add(Playlist.Group.Item(Titles.ITEM_1, StringDecoder.decode(byteArrayOf(), 250), TextDecoder.decode(byteArrayOf(), 57), false))
        items.add(Playlist.Group.Item(Titles.ITEM_2, StringDecoder.decode(byteArrayOf(), 81), StringDecoder.decode(byteArrayOf(), 179), false))
        items.add(Playlist.Group.Item(Titles.ITEM_3, TextDecoder.decode(byteArrayOf(), 116), TextDecoder.decode(byteArrayOf(), 115), false))
        items.add(Playlist.Group.Item(Titles.ITEM_4, StringDecoder.decode(byteArrayOf(), 67), TextDecoder.decode(byteArrayOf(), 252), false))
        items.add(Playlist.Group.Item(Titles.ITEM_5, StringDecoder.decode(byteArrayOf(), 87), StringDecoder.decode(byteArrayOf(), 199), false))
        items.add(Playlist.Group.Item(Titles.ITEM_6, StringDecoder.decode(byteArrayOf(), 232), TextDecoder.decode(byteArrayOf(), 137), false))
        items.add(Playlist.Group.Item(Titles.ITEM_7, TextDecoder.decode(byteArrayOf(), 212), StringDecoder.decode(byteArrayOf(), 120), false))
        return items
    }

    /**
     * The argument i indexes today's items, so a value outside 0..6 throws
     * IndexOutOfBoundsException. When no today group exists, nothing changes.
     */
    fun markCompleted(i: Int) {
        val index = findTodayIndex()
        if (index != -1) {
            entries.groups[index].items[i].enabled = true
            // The duration field receives the completion time in milliseconds.
            entries.groups[index].items[i].duration = System.currentTimeMillis()
            reloadSelection()
        }
    }

    fun reloadSelection() {
        // The emitted Challenge and any error are both discarded by the no-op consumers below.
        addDisposable(getStore().fetchDetail(entries)?.observeOn(AndroidSchedulers.mainThread())?.subscribe(NoOpConsumer(), NoOpErrorConsumer()))
    }

    private class NoOpConsumer : Consumer<Challenge> {
        override fun accept(t: Challenge) {}
    }

    private class NoOpErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {}
    }
}
