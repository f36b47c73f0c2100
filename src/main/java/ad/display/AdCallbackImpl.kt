/*
 * Implements each AdCallback hook except onAdShow by writing a decoded message to a logger
 * channel; onAdShow keeps the interface default of true. Every hook looks the channel up through
 * createLogger before logging, and onError appends the caller's errorMsg after its decoded prefix.
 * The class is open, so subclasses can override single hooks and keep the rest.
 */
package ad.display

import app.base.log.ErrorReporter.Logger
import app.base.log.ErrorReporter.Logger.LoggerChannel
import app.util.crypto.string.decoder.PrimaryStringDecoder
import app.util.crypto.string.decoder.SecondaryStringDecoder

open class AdCallbackImpl : AdCallback {
    override fun onAdLoaded() {
        createLogger()
            .log(PrimaryStringDecoder.decode(byteArrayOf(), 179))
    }

    override fun onAdRequested() {
        createLogger()
            .log(PrimaryStringDecoder.decode(byteArrayOf(), 32))
    }

    override fun onAdRewarded() {
        createLogger()
            .log(SecondaryStringDecoder.decode(byteArrayOf(), 18))
    }

    override fun onAdImpression() {
        createLogger()
            .log(SecondaryStringDecoder.decode(byteArrayOf(), 46))
    }

    override fun onClick() {
        createLogger()
            .log(SecondaryStringDecoder.decode(byteArrayOf(), 112))
    }

    override fun onClose() {
        createLogger()
            .log(PrimaryStringDecoder.decode(byteArrayOf(), 194))
    }

    override fun onError(errorMsg: String) {
        createLogger()
            .log(SecondaryStringDecoder.decode(byteArrayOf(), 181) + errorMsg)
    }

    override fun onAdExpired() {
        createLogger()
            .log(SecondaryStringDecoder.decode(byteArrayOf(), 65))
    }

    companion object {
        // Channel that receives the ad lifecycle events.
        private fun createLogger(): LoggerChannel {
            // Runs on every event, so the channel name is decoded and the lookup repeated each
            // time instead of being kept in a field.
            return Logger.getLogger(
                SecondaryStringDecoder.decode(byteArrayOf(), 24)
            )
        }
    }
}
