package com.mc.cpyr.running.common.bank

/** A reward kind's settings: the [coins] one reward pays and the [count] of rewards a task asks for. */
class GoldConfig(val coins: Int, val count: Int)
