/*
 * Declares reads and writes of MessageRecord rows. findLatest is the only query that may yield no
 * row (null); the others return lists or a count, and the two writes take any number of records.
 */
package app.data.dao

import app.ad.params.MessageRecord

/** The chat messages' DAO of AppDataBase; app/data/dao/RecordDaoImpl is its Room implementation. */
interface RecordRepository {
    fun findLatest(): MessageRecord?

    fun findRecent(notify: Int): List<MessageRecord>

    fun findPage(type: String, offset: Int, notify: Int): List<MessageRecord>

    fun findByCategory(category: String): List<MessageRecord>

    fun findByKey(key: String, notify: Int): List<MessageRecord>

    fun findByTag(tag: String): List<MessageRecord>

    fun countSince(minTime: Int, notify: Int): Int

    fun saveAll(vararg array: MessageRecord)

    fun insertAll(vararg array: MessageRecord): Int
}
