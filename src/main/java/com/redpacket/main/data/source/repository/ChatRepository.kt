package com.redpacket.main.data.source.repository

import app.ad.params.MessageRecord
import app.ad.params.SessionInfo
import app.ad.params.SignedParams
import app.core.base.common.util.result.Resource
import app.data.dao2.NetworkConfig
import app.rpg.repository.flow.DatabaseProvider
import com.mc.cpyr.rgp.model.repo.impl.GroupChatImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The chat's data: [loadState] and [loadSessions] give the server's sessions (the chat can be shown once the server
 * has them); [backend] holds the stored messages (GroupChatImpl over the red-packet API and the message database).
 */
class ChatRepository private constructor() {

    companion object {
        private val shared by lazy { ChatRepository() }

        fun getInstance(): ChatRepository = shared
    }

    private val store by lazy { GroupChatImpl(NetworkConfig.api, DatabaseProvider()) }

    val backend: Backend = Backend()

    /** The server's sessions, or its error. */
    fun loadState(): Flow<Resource<List<SessionInfo>>> = loadSessions()

    fun loadSessions(): Flow<Resource<List<SessionInfo>>> = flow<Resource<List<SessionInfo>>> {
        val session = NetworkConfig.api.getSession(SignedParams().sign())
        val data = session.data
        if (session.isOk && data != null) emit(Resource.Success(data)) else emit(Resource.Error(session.message))
    }.catch { emit(Resource.Error(it.toString())) }.flowOn(Dispatchers.IO)

    /** The store's calls the chat list makes, each an error while the store can't be opened. */
    inner class Backend {

        /** The session's unread messages. */
        fun loadProgress(sessionId: String): Flow<Resource<Int>> = guarded { store.countByName(sessionId) }

        /** A page of the session's messages, [offset] messages in. */
        fun loadMessages(sessionId: String, offset: Int): Flow<Resource<List<MessageRecord>>> =
            guarded { store.searchRpgs(sessionId, offset, 0, 0) }

        /** Marks the session's stored messages read. */
        fun markRead(sessionId: String): Flow<Resource<Boolean>> = guarded { store.isCached(sessionId) }

        private fun <T> guarded(block: suspend () -> Flow<Resource<T>>): Flow<Resource<T>> = flow<Resource<T>> {
            emitAll(block())
        }.catch { emit(Resource.Error(it.toString())) }.flowOn(Dispatchers.IO)
    }
}
