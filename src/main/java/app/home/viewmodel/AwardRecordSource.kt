package app.home.viewmodel

import app.ad.params.MessageRecord
import com.redpacket.main.data.source.repository.ChatRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/** The award detail's records: the chat's stored packet messages, as many as asked for, as they load. */
class AwardRecordSource {

    fun loadRecords(count: Int): Flow<Page> =
        ChatRepository.getInstance().backend.loadMessages("", 0)
            .map { Page(it.data?.take(count), true, it.isSuccess()) }
            .onStart { emit(Page(null, false, false)) }

    /** A load's state: under way, or done with its records ([data]) or failed. */
    class Page(val data: List<MessageRecord>?, private val finished: Boolean, private val success: Boolean) {
        fun isFinished(): Boolean = finished

        fun isSuccess(): Boolean = success

        /** Nothing to show while the records load. */
        fun onPending() = Unit
    }
}
