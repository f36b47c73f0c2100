package app.nav.bridge

import app.base.log.Logger
import app.base.log.Logger.LoggerChannel
import app.util.crypto.strings.codec.StringDecoder
import java.util.concurrent.Callable

data class Options(
    val enabled: Boolean = false,
    val target: IntPair,
    val classSupplier: Callable<Class<*>>,
    val navigatorSupplier: Callable<LoggerChannel> = DefaultHandlerSupplier,
    val persistent: Boolean = false,
    val singleUse: Boolean = false,
    val versionSupplier: Callable<String> = DefaultVersionSupplier
) {

    object DefaultHandlerSupplier : Callable<LoggerChannel> {
        override fun call(): LoggerChannel = Logger.defaultChannel()
    }

    object DefaultVersionSupplier : Callable<String> {

        override fun call(): String = StringDecoder.decode(byteArrayOf(), 166)
    }
}
