package app.dispatch.actions

import app.cache.debug.EventDispatcher

/**
 * The reward, wallet and shortcut screens' user-action events: each sends its event through
 * [EventDispatcher]. The event names are hidden strings in this app; a decoder gives "" for them here,
 * so every action sends the event "".
 */
object ActionDispatcher {

    private const val HIDDEN_EVENT = ""

    private fun track() = EventDispatcher.report(HIDDEN_EVENT)

    fun onAdButtonClick() = track()

    fun onAdShowSuccess() = track()

    fun onAdShown() = track()

    fun onBackClick() = track()

    fun onBannerAdClick() = track()

    fun onBannerShow() = track()

    fun onCoinDetailClick() = track()

    fun onDialogClose() = track()

    fun onDialogShow() = track()

    fun onLoginClick() = track()

    fun onPageCreated() = track()

    fun onRecordClick() = track()

    fun onRewardAdFail() = track()

    fun onRewardClaim() = track()

    fun onRewardPreview() = track()

    fun onRewardShown() = track()

    fun onWithdrawClick() = track()

    fun onWithdrawPageShow() = track()

    fun runAction10() = track()

    fun runAction54() = track()

    fun runAction69() = track()

    fun runCashAction() = track()
}
