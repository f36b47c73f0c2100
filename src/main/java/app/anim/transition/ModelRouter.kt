/*
 * Keeps a process-wide current model and source and turns that pair into reports. Both are plain
 * mutable fields, so whichever caller last set them decides what runWith logs and passes on and
 * which notices dispatch sends; set both before calling dispatch, which reads them only when
 * called.
 */
package app.anim.transition

import app.animation.prefs.Dispatcher2
import app.cache.debug.EventDispatcher
import app.base.log.Logger
import app.text.decode.table.pool.entries.StringDecoder
import app.util.crypto.StringDecryptor
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.Source

object ModelRouter {
    /**
     * With the LOTTERY default below, an untouched dispatch sends the twenty-third and forty-sixth
     * notices.
     */
    var source: Source = Source.SUSPENSE
    var model: Model = Model.LOTTERY
    /**
     * Builds a new channel on every call, tagged with this object's simple class name.
     */
    fun createLogger() = Logger.channel(this::class.java.simpleName)
    /**
     * Logs the source's desp, then runs callback on the calling thread with the current source.
     */
    fun runWith(callback: (source: Source) -> Unit) {
        createLogger().log(StringDecryptor.decrypt(byteArrayOf(), 95) + source.desp)
        callback.invoke(source)
    }

    // Reports the current model and, where it has one, the source it was entered from.
    fun dispatch() {
        when (model) {
            Model.FACE -> {
                Dispatcher2.sendFirstNotice()
                when (source) {
                    Source.LAUNCH -> Dispatcher2.sendNineteenthNotice()
                    Source.MINE -> Dispatcher2.sendTwentySecondNotice()
                    Source.WORD -> Dispatcher2.sendThirtyThirdNotice()
                    Source.CAROUSEL -> EventDispatcher.report(StringDecoder.decryptString260())
                    else -> {

                    }
                }
            }

            Model.LOTTERY -> {
                Dispatcher2.sendTwentyThirdNotice()
                when (source) {
                    Source.SUSPENSE -> Dispatcher2.sendFortySixthNotice()
                    Source.BURST -> Dispatcher2.sendFortyNinthNotice()
                    Source.FORTUNE -> Dispatcher2.sendFiftySecondNotice()
                    Source.DAILY -> Dispatcher2.sendFiftiethNotice()
                    Source.CLEAR -> EventDispatcher.report(StringDecoder.decryptString212())
                    else -> {

                    }
                }
            }

            // SKY sends no notice of its own, and only GLANCE produces a report; every other model
            // or source falls into an empty branch and sends nothing.
            Model.SKY -> {
                when (source) {
                    Source.GLANCE -> EventDispatcher.report(StringDecoder.decryptString216())
                    else -> {

                    }
                }
            }

            else -> {

            }
        }
    }
}
