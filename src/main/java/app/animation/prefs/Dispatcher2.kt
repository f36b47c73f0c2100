/*
 * Every public sender takes no arguments and delegates to the private notice, which reports the
 * single HIDDEN_EVENT constant through EventDispatcher.report. All of them therefore send the same
 * event with no payload. The senders differ only in name: callers pick one per screen action, but
 * nothing in the report tells them apart.
 */
package app.animation.prefs

import app.cache.debug.EventDispatcher

/**
 * The reward and popup screens' analytics notices: each sends its event through [EventDispatcher].
 * The event names are hidden strings in this app; a decoder gives "" for them here, so every notice
 * sends the event "".
 */
object Dispatcher2 {

    /**
     * Every sender shares this constant, so changing it changes what each of them reports at once.
     */
    private const val HIDDEN_EVENT = ""

    /**
     * Returns whatever EventDispatcher.report returns, and each sender's inferred return type
     * follows from it.
     */
    private fun notice() = EventDispatcher.report(HIDDEN_EVENT)

    fun sendClaimClickNotice() = notice()

    fun sendEighthNotice() = notice()

    fun sendFifteenthNotice() = notice()

    fun sendFiftiethNotice() = notice()

    fun sendFiftyFirstNotice() = notice()

    fun sendFiftySecondNotice() = notice()

    fun sendFiftyThirdNotice() = notice()

    fun sendFirstNotice() = notice()

    fun sendFortyFifthNotice() = notice()

    fun sendFortyFirstNotice() = notice()

    fun sendFortyFourthNotice() = notice()

    fun sendFortyNinthNotice() = notice()

    fun sendFortySecondNotice() = notice()

    fun sendFortySeventhNotice() = notice()

    fun sendFortySixthNotice() = notice()

    fun sendFortyThirdNotice() = notice()

    fun sendFourthNotice() = notice()

    fun sendGoldenEggConfirmNotice() = notice()

    fun sendGoldenEggShowNotice() = notice()

    fun sendNineteenthNotice() = notice()

    fun sendNinthNotice() = notice()

    fun sendPageNotice() = notice()

    fun sendPangolinConfirmNotice() = notice()

    fun sendPangolinShowNotice() = notice()

    fun sendSecondNotice() = notice()

    fun sendSecondaryClaimClickNotice() = notice()

    fun sendSeventhNotice() = notice()

    fun sendShejiaoConfirmNotice() = notice()

    fun sendShejiaoShowNotice() = notice()

    fun sendSixteenthNotice() = notice()

    fun sendSixthNotice() = notice()

    fun sendThirtiethNotice() = notice()

    fun sendThirtyEighthNotice() = notice()

    fun sendThirtyFifthNotice() = notice()

    fun sendThirtyFourthNotice() = notice()

    fun sendThirtyNinthNotice() = notice()

    fun sendThirtySecondNotice() = notice()

    fun sendThirtySeventhNotice() = notice()

    fun sendThirtySixthNotice() = notice()

    fun sendThirtyThirdNotice() = notice()

    fun sendTwelfthNotice() = notice()

    fun sendTwentyFirstNotice() = notice()

    fun sendTwentySecondNotice() = notice()

    fun sendTwentyThirdNotice() = notice()

    /**
     * Like every sender above, this passes no ad or reward detail, so its reports carry only the
     * event name.
     */
    fun sendWatchAdNotice() = notice()
}
