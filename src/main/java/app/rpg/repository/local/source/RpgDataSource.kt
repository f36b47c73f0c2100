/*
 * Declares a data-source contract of three plain accessors and five queries that return a Flow of
 * Resource values, four of them suspend functions.
 */
package app.rpg.repository.local.source

import app.core.base.common.util.result.Resource
import app.ad.params.MessageRecord
import app.ad.params.SessionInfo
import kotlinx.coroutines.flow.Flow

interface RpgDataSource {
    fun getBackend(): MessageRecord?

    fun setDebugMode(debugMode: Boolean)

    fun saveKey(key: String)

    /**
     * Unlike the other queries, this one is not suspend, so its Flow can be obtained outside a
     * coroutine.
     */
    fun isCached(cacheKey: String): Flow<Resource<Boolean>>

    suspend fun searchRpgs(query: String, page: Int, pageSize: Int, sortType: Int): Flow<Resource<List<MessageRecord>>>

    suspend fun countByName(name: String): Flow<Resource<Int>>

    suspend fun fetchIds(page: Int, pageSize: Int): Flow<Resource<Int>>

    suspend fun loadAll(): Flow<Resource<List<SessionInfo>>>
}
