/*
 * Reads and writes chat messages and sessions through a local database DAO and a remote API, and
 * hands most results back as a Flow of Resource. Each Flow method runs its work on Dispatchers.IO,
 * and its catch step turns any thrown exception into a Resource.Error holding e.toString().
 * saveKey instead subscribes to an RxJava request on the IO scheduler and stores the returned
 * message queues when they arrive. Several methods change a field on stored records, such as
 * isRead or notifyState, and write them back with insertAll.
 */
package com.mc.cpyr.rgp.model.repo.impl

import com.mc.cpyr.rgp.model.data.MsgType
import com.mc.cpyr.rgp.model.source.local.db.AppDataBase
import app.base.log.LogConfig
import app.base.log.Logger
import app.core.base.common.util.result.Resource
import app.livedata.sync.DebugFlags
import app.ad.params.MessageRecord
import app.ad.params.QueueRequest
import app.ad.params.SessionInfo
import app.ad.params.SignedParams
import app.rpg.repository.local.source.RpgDataSource
import app.data.dao2.RedPackApi
import app.util.crypto.string.codec.StringDecoder
import app.util.crypto.StringDecryptor
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GroupChatImpl(
    val remoteApi: RedPackApi,
    val database: AppDataBase
) : RpgDataSource {

    /**
     * The companion's init block runs once, when GroupChatImpl is first initialized.
     */
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 180)
        }
    }

    /**
     * A positive count from countSince becomes Success. A count of zero or less becomes an Error,
     * so callers never receive Success(0) from here.
     */
    override suspend fun fetchIds(code: Int, size: Int): Flow<Resource<Int>> = flow<Resource<Int>> {
        val count = database.getDao().countSince(code, size)
        if (count > 0) {
            emit(Resource.Success(count))
        } else {
            emit(Resource.Error(StringDecoder.decode(byteArrayOf(), 46)))
        }
    }.catch { e ->
        emit(Resource.Error(e.toString()))
    }.flowOn(Dispatchers.IO)

    // Marks every stored message of the session as read.
    override fun isCached(id: String): Flow<Resource<Boolean>> = flow<Resource<Boolean>> {
        // Each record is written back on its own after its flag is set. When nothing fails, the
        // flow completes without emitting an item, so collectors see only completion.
        database.getDao().findByTag(id).forEach {
            it.isRead = 1
            database.getDao().insertAll(it)
        }
    }.catch { e ->
        emit(Resource.Error(e.toString()))
    }.flowOn(Dispatchers.IO)

    override suspend fun loadAll(): Flow<Resource<List<SessionInfo>>> = flow<Resource<List<SessionInfo>>> {
        // The call succeeds only when the response is both isOk and hasData. Any other response
        // becomes an Error.
        val session = remoteApi.getSession(SignedParams().sign())
        if (session.isOk && session.hasData()) {
            val data = session.data!!
            emit(Resource.Success(data))
        } else {
            emit(Resource.Error(StringDecoder.decode(byteArrayOf(), 0)))
        }
    }.catch { e ->
        emit(Resource.Error(e.toString()))
    }.flowOn(Dispatchers.IO)

    override suspend fun searchRpgs(query: String, page: Int, status: Int, uid: Int): Flow<Resource<List<MessageRecord>>> = flow<Resource<List<MessageRecord>>> {
        // Status 1 queries by key and ignores page. Every other status uses the paged query.
        val list = if (status == 1) {
            database.getDao().findByKey(query, uid)
        } else {
            database.getDao().findPage(query, page, uid)
        }

        if (list.isNotEmpty()) {
            // The results are sorted ascending by msgTime, so times 30, 10 and 20 come out as 10,
            // 20, 30.
            val result = list.sortedBy { it.msgTime }
            // The sorted list is turned into a string only when level 1 logging is enabled.
            if (LogConfig.isLoggable(1)) {
                Logger.channel(StringDecoder.decode(byteArrayOf(), 64) + FlowCollector::class.java.simpleName).log(result.toString())
            }
            emit(Resource.Success(result))
        } else {
            emit(Resource.Error(StringDecryptor.decode(byteArrayOf(), 217)))
        }
    }.catch { e ->
        emit(Resource.Error(e.toString()))
    }.flowOn(Dispatchers.IO)

    /**
     * Every upstream item is mapped to a Success. An item whose data is null counts as 0, so an
     * empty session yields Success(0) instead of an error.
     */
    override suspend fun countByName(sessionId: String): Flow<Resource<Int>> =
        getNoReadMsgForSessionId(sessionId).map { result ->
            Resource.Success(result.data?.size ?: 0)
        }

    suspend fun getNoReadMsgForSessionId(sessionId: String): Flow<Resource<List<MessageRecord>>> = flow<Resource<List<MessageRecord>>> {
        // This is the same tag query that isCached updates. An empty result is reported as an
        // Error.
        val list = database.getDao().findByTag(sessionId)
        if (list.isNotEmpty()) {
            emit(Resource.Success(list))
        } else {
            emit(Resource.Error(StringDecoder.decode(byteArrayOf(), 238)))
        }
    }.catch { e ->
        emit(Resource.Error(e.toString()))
    }.flowOn(Dispatchers.IO)

    /**
     * Runs synchronously on the caller's thread. It marks the latest record with notifyState 1 and
     * saves it before returning it, and it returns null when the DAO finds no record.
     */
    override fun getBackend(): MessageRecord? {
        var result = database.getDao().findLatest()?.apply {
            notifyState = 1
            database.getDao().insertAll(this)
        }
        return result
    }

    // Fetches the group's messages and stores them locally.
    override fun saveKey(key: String) {
        // The request is built and subscribed on the IO scheduler. The method returns at once, and
        // storing happens later in onNext.
        val request = remoteApi.sendMsg(QueueRequest(StringDecryptor.decode(byteArrayOf(), 131), key).getSign())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())

        // A failure is only logged, and only when level 1 logging is enabled. Nothing is stored.
        request.subscribeBy(
            onError = { e ->
                if (LogConfig.isLoggable(1)) {
                    val logger = Logger.channel(StringDecoder.decode(byteArrayOf(), 214) + GroupChatImpl::class.java.simpleName)
                    val message = StringDecryptor.decode(byteArrayOf(), 110) + e.message
                    logger.error(message)
                }
            },
            onNext = { wrap ->
                if (wrap.isOk && wrap.hasData()) {
                    val data = wrap.data
                    if (data != null) {
                        for (group in data) {
                            val list = group.queue
                            if (list != null) {
                                // Each message takes its group's session id (an empty string if
                                // that id is null) and session name, so saved rows can later be
                                // found per session.
                                for (msg in list) {
                                    msg.sessionId = group.sessionId.orEmpty()
                                    msg.sessionName = group.sessionName
                                }
                                val dao = database.getDao()
                                // The list is spread into the vararg, so each group is saved with
                                // one saveAll call.
                                dao.saveAll(*list.toTypedArray())
                                if (LogConfig.isLoggable(1)) {
                                    Logger.channel(StringDecryptor.decode(byteArrayOf(), 184) + GroupChatImpl::class.java.simpleName)
                                        .log(StringDecoder.decode(byteArrayOf(), 229))
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    override fun setDebugMode(enabled: Boolean) {
        // When disabled, the method only logs and leaves the database untouched.
        if (!enabled) {
            if (LogConfig.isLoggable(1)) {
                Logger.channel(StringDecoder.decode(byteArrayOf(), 215) + GroupChatImpl::class.java.simpleName)
                    .log(StringDecoder.decode(byteArrayOf(), 46))
            }
            return
        }

        val dao = database.getDao()
        val msgType = MsgType.NEW_PACKET
        // The default record is inserted only when DebugFlags is enabled and no NEW_PACKET record
        // is stored.
        val result = dao.findByCategory(msgType.type)
        // Inserts a default new-packet message when none is stored yet.
        if (DebugFlags.isEnabled() && result.isNullOrEmpty()) {
            if (LogConfig.isLoggable(1)) {
                Logger.channel(StringDecryptor.decode(byteArrayOf(), 114) + GroupChatImpl::class.java.simpleName)
                    .log(StringDecoder.decode(byteArrayOf(), 9))
            }
            val record = MessageRecord(0, StringDecoder.decode(byteArrayOf(), 78), StringDecryptor.decode(byteArrayOf(), 49),
                StringDecryptor.decode(byteArrayOf(), 75), msgType.type, StringDecoder.decode(byteArrayOf(), 58))
            database.getDao().saveAll(record)
        }
    }
}
