package com.mc.cpyr.lib_common.game.bank

/** How many decimal places an amount of gold is given with ([unit]). */
enum class Decimal(val unit: Int) {
    NONE_DECIMAL(0),
    ONE_DECIMAL(1),
    TWO_DECIMAL(2),
    THREE_DECIMAL(3),
}
