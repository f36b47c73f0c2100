package app.logging

import android.util.Log
import app.logging.base.LogTree as LogSink
import app.base.log.Logger
import app.util.crypto.AltStringDecoder
import app.util.crypto.StringDecoder

class FileLogTree : LogSink {

    val logger by lazy { Logger.channel(StringDecoder.decode(byteArrayOf(), 219)) }

    override fun log(priority: Int, tag: String, message: String, t: Throwable?) {
        when (priority) {
            Log.VERBOSE -> logger.verbose(tag + AltStringDecoder.decode(byteArrayOf(), 91) + message)
            Log.DEBUG -> logger.debug(tag + StringDecoder.decode(byteArrayOf(), 35) + message)
            Log.INFO -> logger.info(tag + AltStringDecoder.decode(byteArrayOf(), 223) + message)
            Log.WARN -> logger.warn(tag + AltStringDecoder.decode(byteArrayOf(), 161) + message)
            Log.ERROR -> {
                if (t == null) {
                    logger.error(tag + StringDecoder.decode(byteArrayOf(), 15) + message)
                } else {
                    logger.error(t, StringDecoder.decode(byteArrayOf(), 211), tag, message)
                }
            }
            else -> logger.info(tag + StringDecoder.decode(byteArrayOf(), 90) + message)
        }
    }
}
