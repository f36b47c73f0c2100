package app.crash.report

import app.report.core.error.log.impl.ErrorReporter
import app.util.crypto.strings.decode.ByteStringDecoder

object LogHelper2 {
    private val logger = ErrorReporter.getLogger(ByteStringDecoder.decode(byteArrayOf(), 165))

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
