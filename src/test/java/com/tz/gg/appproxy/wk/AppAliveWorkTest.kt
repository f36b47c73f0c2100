package com.tz.gg.appproxy.wk

import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.alive.work.AliveWorkScheduler
import app.api.ApiHolder
import backend.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** AliveWorkScheduler runs AppAliveWork: the first run counts day 1; another run the same day does not count again. */
@RunWith(RobolectricTestRunner::class)
class AppAliveWorkTest {

    private val work get() = WorkManager.getInstance(RuntimeEnvironment.getApplication())
    private val name = AppAliveWork.workName + "alive_app"

    /** Runs the work now and waits until it has scheduled its next run (tomorrow 01:00:01). */
    private fun runNow() {
        AliveWorkScheduler.scheduleAppAlive(0)
        val now = work.getWorkInfosForUniqueWork(name).get().single().id
        assertTrue(awaitMain { work.getWorkInfosForUniqueWork(name).get().any { it.id != now && it.state == WorkInfo.State.ENQUEUED } })
    }

    @Test
    fun countsOncePerDay() {
        runNow()
        assertEquals(1, ApiHolder.getChallenge(AppAliveWork.workTag)?.count)
        runNow()
        assertEquals(1, ApiHolder.getChallenge(AppAliveWork.workTag)?.count)
    }
}
