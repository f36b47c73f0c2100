package com.network.data.api.model

/** A draw's result: the [type] of prize it landed on (LotteryFragment turns the dial to it and shows its dialog). */
class ResultEntity<T>(private val type: Int) {
    fun getType(): Int = type
}
