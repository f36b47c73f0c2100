/*
 * Logs each reported error to Logger, using the given id as the message or a fixed label when id
 * is null, then logs the exception itself.
 */
package app.activity.tracker

import app.sdk.kit.runtime.support.log.Logger
import app.util.crypto.text.strings.StringDecoder
import app.util.crypto.StringDecryptor
import errors.report.api.ErrorListener

class InitErrorCallback : ErrorListener {
    override fun onError(id: String?, e: Exception?) {
        Logger.e(id ?: StringDecryptor.decrypt(byteArrayOf(), 84))
        Logger.logError(e, StringDecoder.decrypt(byteArrayOf(), 82))
    }
}
