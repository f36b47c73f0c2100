/*
 * Builds GroupChatImpl on the app's network API and an in-memory Room database, so nothing is
 * written to disk. It then reads the first emission of loadAll twice: with the backend up it
 * expects a Success that includes the session just added, and with it unavailable it expects an
 * Error.
 */
package com.mc.cpyr.rgp.model.repo.impl

import androidx.room.Room
import app.cache.util.AppContextHolder
import app.core.base.common.util.result.Resource
import app.data.dao2.NetworkConfig
import backend.LocalBackend
import com.mc.cpyr.rgp.model.source.local.db.AppDataBase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat's session repository lists the server's sessions, and gives an error while the server is down. */
@RunWith(RobolectricTestRunner::class)
class GroupChatImplTest {

    @Test
    fun listsSessionsAndReportsServerDown() = LocalBackend.serving { backend -> runBlocking {
        val session = backend.addSession("packets")
        val database = Room.inMemoryDatabaseBuilder(AppContextHolder.context, AppDataBase::class.java).build()
        val repository = GroupChatImpl(NetworkConfig.api, database)

        val sessions = repository.loadAll().first()
        assertTrue(sessions is Resource.Success)
        assertTrue(sessions.data!!.any { it.sessionId == session && it.sessionName == "packets" })

        backend.unavailable = true
        try {
            assertTrue(repository.loadAll().first() is Resource.Error)
        } finally {
            // Restored in finally, so a failed assertion does not leave later tests facing a down
            // server.
            backend.unavailable = false
        }
    } }
}
