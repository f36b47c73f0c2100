package com.mc.cpyr.lib_common.report

import app.cache.debug.EventDispatcher

/** The lottery wheel's statistics events: the page shown, a prize of the first, second or third row clicked. */
object LotteryEventReporter {

    fun reportLotteryShow() = EventDispatcher.dispatch("lottery_show")

    fun reportFirstPrizeClick() = EventDispatcher.dispatch("lottery_first_prize_click")

    fun reportSecondPrizeClick() = EventDispatcher.dispatch("lottery_second_prize_click")

    fun reportThirdPrizeClick() = EventDispatcher.dispatch("lottery_third_prize_click")
}
