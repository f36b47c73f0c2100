package app.award.dialog

import app.feed.model.FeedItem
import app.feed.model.SessionReport
import app.feed.model.SessionSnapshot
import app.feed.model.TaskSpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import phrase.repository.LocalStore
import phrase.repository.PhraseRepository
import phrase.repository.impl.LocalStoreImpl
import phrase.repository.impl.PhraseRepositoryImpl

/**
 * The phrase quiz's data (app/feed/factory/PhraseViewModel): the day's progress in the [LocalStore] and the
 * phrases from the [PhraseRepository].
 *
 * A round ([loadReport]) is the default phrase ([SessionReport.source]) laid out four characters a row in
 * [SessionReport.entries], followed by a phrase the repository finds for it ([SessionReport.target]). One
 * character of the first row, at column [SessionReport.level] of row [SessionReport.count], is left blank; it is
 * the [SessionReport.label] the player must pick among [SessionReport.items] (the label and the repository's
 * candidates for it, shuffled, each with its position as priority).
 */
class DataRepository {

    private val localStore: LocalStore by lazy { LocalStoreImpl() }

    private val repository: PhraseRepository by lazy { PhraseRepositoryImpl() }

    fun store(): LocalStore = localStore

    fun phraseRepository(): PhraseRepository = repository

    /** The stored progress and record. */
    suspend fun loadSnapshot(): SessionSnapshot = withContext(Dispatchers.IO) {
        SessionSnapshot(localStore.stats, localStore.record)
    }

    /** A new round; see the class comment. */
    suspend fun loadReport(): SessionReport = withContext(Dispatchers.IO) {
        val source = checkNotNull(repository.getPhrase())
        val type = (1..4).random()
        val target = repository.evaluate(type, source.code, source.prizeName, 1f) ?: source
        val level = source.code.indices.random()
        val label = source.code[level].toString()
        val entries = (source.code + target.code).mapIndexed { index, char ->
            FeedItem(title = char.toString(), checked = index == level)
        }.toMutableList()
        val candidates = repository.getCandidates(type, label, 3, 1f).orEmpty()
        val items = (candidates + label).shuffled().mapIndexed { index, tag -> TaskSpec(index, tag) }.toMutableList()
        SessionReport(level, 0, source, target, label, entries, items)
    }
}
