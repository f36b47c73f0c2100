package com.mc.cpyr.lib_common.report

import app.cache.debug.EventDispatcher
import app.util.crypto.StringDecryptor

/**
 * The lottery wheel's statistics events: the page shown, a prize of the first, second or third row clicked.
 * Their names are hidden strings (a decoder gives "" for them).
 */
object LotteryEventReporter {

    fun reportLotteryShow() = EventDispatcher.dispatch(StringDecryptor.decode(byteArrayOf(), 31))

    fun reportFirstPrizeClick() = EventDispatcher.dispatch(StringDecryptor.decode(byteArrayOf(), 64))

    fun reportSecondPrizeClick() = EventDispatcher.dispatch(StringDecryptor.decode(byteArrayOf(), 65))

    fun reportThirdPrizeClick() = EventDispatcher.dispatch(StringDecryptor.decode(byteArrayOf(), 66))
}
