package app.core.base.context

import app.core.base.log.channel.LogChannel

/** The app's log channels by area. */
object AppLogs {
    /** Background work (com.vellafen.api.manager.worker.ProxyWorker). */
    @JvmField
    val WORK = LogChannel("work")
}
