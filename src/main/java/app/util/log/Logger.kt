/*
 * Prefixes each message with the caller's tag and a space, then logs it through one shared logger
 * at info, warning or error level.
 */
package app.util.log

import app.base.log.LogFactory
import app.util.crypto.StringDecoder

object Logger {
    private val logger = LogFactory.get(StringDecoder.decrypt(byteArrayOf(), 214))
    fun logInfo(tag: String, message: String) = logger.info("$tag $message")
    fun logWarning(tag: String, message: String) = logger.warning("$tag $message")
    fun logError(tag: String, message: String) = logger.error("$tag $message")
}
