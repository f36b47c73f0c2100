package com.mc.cpyr.lib_common.dialog

/** What a game award is paid in. */
enum class GameAwardType {
    GOLD,
    GIFTBAG,
    REDPACKET,
}
