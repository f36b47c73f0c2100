package com.mc.cpyr.running.common.bank

/**
 * The withdrawal settings, from the coins server's answers: the [amount] one may withdraw and the day's amount
 * ([amountDay]). No answer carries a [state] (a closed withdrawal), so it stays null.
 */
class WithdrawConfig(val state: String?, val amount: String, val amountDay: String)
