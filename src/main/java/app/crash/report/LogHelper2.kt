package app.crash.report

import app.base.log.Logger
import app.util.crypto.strings.decode.ByteStringDecoder

object LogHelper2 {
    val instance: LogHelper2
        get() = this

    private val logger = Logger.channel(ByteStringDecoder.decode(byteArrayOf(), 165))

    /**
     * Log an informational message.
     *
     * @param tag the text written before the message
     * @param message the message to record
     */
    fun logInfo(tag: String, message: String) {
        logger.info("$tag $message")
    }

    /**
     * Log a warning message.
     *
     * @param tag the text written before the message
     * @param message the message to record
     */
    fun logWarning(tag: String, message: String) {
        logger.warn("$tag $message")
    }
}
