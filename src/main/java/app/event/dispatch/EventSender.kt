package app.event.dispatch

import app.core.api.mode.sender.Sender
import app.base.log.Logger
import receivers.CallbackRegistry
import app.nav.bridge.Registry
import app.util.crypto.strings.codec.StringDecoder
import app.util.crypto.StringDecryptor
import io.reactivex.rxjava3.functions.Consumer

/**
 * Event sender for dispatching active state changes.
 *
 * Picks a payload from the priority, selects the event for the active state,
 * records the dispatch time in [TimestampStore] and hands the event to the
 * callback registry.
 */
class EventSender(
    val callbackHandler: CallbackRegistry<Registry>
) : Sender {

    val eventInactive = Event(eventId = 1)
    val eventActive = Event(eventId = 2)
    val debugLogger: Logger.LoggerChannel = Logger.getChannel(
        StringDecryptor.decrypt2(byteArrayOf(), 180)
    )

    /**
     * Send active state change event.
     *
     * @param isActive New active state
     * @param priority Priority level (1/2/3) for payload mapping
     */
    override fun send(isActive: Boolean, priority: Int) {
        debugLogger.debug(
            StringDecryptor.decrypt2(byteArrayOf(), 219) +
                    isActive +
                    StringDecoder.decode(byteArrayOf(), 76) +
                    priority
        )

        // Map priority to payload string
        val flagString = when (priority) {
            1 -> StringDecoder.decode(byteArrayOf(), 0)
            2 -> StringDecryptor.decrypt2(byteArrayOf(), 166)
            3 -> StringDecryptor.decrypt2(byteArrayOf(), 229)
            else -> StringDecoder.decode(byteArrayOf(), 81)
        }

        // Select event based on active state
        val event = if (isActive) eventActive else eventInactive

        // Set payload and record timestamp
        event.setPayload(flagString)
        TimestampStore.instance.record(event.eventId, System.currentTimeMillis())

        // Dispatch to callback handler
        callbackHandler.dispatch(event)
    }

    /**
     * Consumer that hands its payload and event id to a [Registry].
     */
    class Event(val eventId: Int) : Consumer<Registry> {
        private var payload: String = ""

        /**
         * Set payload string.
         *
         * @param flagString Payload string
         */
        fun setPayload(flagString: String) {
            this.payload = flagString
        }

        /**
         * Consume registry and post payload.
         *
         * @param registry Registry instance (may be null)
         */
        override fun accept(registry: Registry?) {
            if (registry == null) {
                return
            }

            registry.post(payload, eventId)
        }
    }
}
