/*
 * Forwards events to EventDispatcher: trackEvent passes key and params unchanged, and setUserId
 * hands the id to report. The named log channel is created once, on first use.
 */
package app.common.event

import app.cache.debug.EventDispatcher
import app.base.log.Logger
import app.util.crypto.StringDecoder

object TrackerBridge {
    fun trackEvent(key: String, params: Map<String, String>) {
        EventDispatcher.logEvent(key, params)
    }

    fun setUserId(userId: String) {
        EventDispatcher.report(userId)

    }

    val log: Logger.LoggerChannel by lazy { Logger.channel(StringDecoder.decode(byteArrayOf(), 214)) }
}
