package app.history.log

import app.countdown.overlay.formatDate
import app.data.model.playlist.NamedValue
import app.data.model.playlist.Playlist
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import data.goods.api.GoodsRepository
import oo0OOo.oo0o0oO.oo0o0oO.OO00O00.OO00O00_2
import oo0OOo.oo0o0oO.oo0o0oO.oo0o0oO.oO00o0OO.oOO0oOo
import oo0o0O0.oO0o0oOo.oOo00oO0
import ui.base.BaseViewModel

class PageListPresenter : BaseViewModel() {

    private val lazyModel = lazy(ModelFactory)
    private val model: GoodsRepository
        get() = lazyModel.value

    private var pageList = Playlist(arrayListOf())
    val rowsSubject = oOo00oO0<ArrayList<NamedValue>>()

    init {
        loadData()
    }

    private fun loadData() {
        addDisposable(
            model.fetchList()
                .o0000ooO(oOO0oOo.oOO0oOo())
                .oO0oOoOO({
                    if (it != null) {
                        pageList = it
                        buildRows()
                    }
                }, ErrorIgnorer)
        )
    }

    // 根据标题中的关键字映射显示名称
    private fun toLabel(item: String): String {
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
                if (pages.isEnabled) {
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
            items.add(
                NamedValue(
                    2,
                    "",
                    ""
                )
            )
        }
        rowsSubject.o0oOo0(items)
    }

    // Consumer接口实现
    private object ErrorIgnorer : OO00O00_2<Throwable> {
        override fun accept(t: Throwable) {}
    }

    // 模型工厂
    private object ModelFactory : () -> GoodsRepository {
        override fun invoke(): GoodsRepository {
            return GoodsRepository()
        }
    }
}
