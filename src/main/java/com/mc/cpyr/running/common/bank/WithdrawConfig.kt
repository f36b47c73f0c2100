package com.mc.cpyr.running.common.bank

/** The withdrawal settings: its [state], the [amount] one may withdraw and the day's minimum ([amountDay]). */
class WithdrawConfig(val state: String, val amount: String, val amountDay: String)
