/*
 * Opens the auto-update gate and schedules the update with no delay. It then waits for the unique
 * work "app:notify:up" to hold an ENQUEUED entry with a new id, and checks that the failed run set
 * autoUpdateEnabled back to false.
 */
package com.mc.cpyr.lib_common.http

import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.update.UpdateScheduler
import backend.awaitMain
import com.keep.alive.work.scheduler.autoUpdateEnabled
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** UpdateScheduler enqueues NetworkUpdate; its probe (hidden host, so nothing to reach) closes the gate and schedules the next probe. */
@RunWith(RobolectricTestRunner::class)
class NetworkUpdateTest {

    @Test
    fun failedProbeClosesTheGateAndReschedules() {
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        autoUpdateEnabled = true
        UpdateScheduler.scheduleUpdate(0)
        // Keeps the id of the single scheduled request, so the rescheduled one can be told apart
        // from it.
        val first = work.getWorkInfosForUniqueWork("app:notify:up").get().single().id

        assertTrue(awaitMain {
            work.getWorkInfosForUniqueWork("app:notify:up").get().any { it.id != first && it.state == WorkInfo.State.ENQUEUED }
        })
        assertFalse(autoUpdateEnabled)
    }
}
