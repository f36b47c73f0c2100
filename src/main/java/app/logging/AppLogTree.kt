package app.logging

import android.util.Log
import app.base.log.Logger
import app.logging.base.LogTree
import app.util.crypto.AltStringDecoder
import app.util.crypto.StringDecoder

class AppLogTree : LogTree {

    val logger by lazy { Logger.channel(StringDecoder.decode(byteArrayOf(), 114)) }

    override fun log(priority: Int, tag: String, message: String, t: Throwable?) {
        when (priority) {
            Log.VERBOSE -> logger.verbose(tag + StringDecoder.decode(byteArrayOf(), 93) + message)
            Log.DEBUG -> logger.debug(tag + StringDecoder.decode(byteArrayOf(), 148) + message)
            Log.INFO -> logger.info(tag + StringDecoder.decode(byteArrayOf(), 140) + message)
            Log.WARN -> logger.warn(tag + StringDecoder.decode(byteArrayOf(), 45) + message)
            Log.ERROR -> {
                if (t == null) {
                    logger.error(tag + AltStringDecoder.decode(byteArrayOf(), 166) + message)
                } else {
                    logger.error(t, AltStringDecoder.decode(byteArrayOf(), 152), tag, message)
                }
            }
            else -> logger.info(tag + StringDecoder.decode(byteArrayOf(), 197) + message)
        }
    }

}
