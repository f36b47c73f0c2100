package com.tz.scenes.impl.common

/** The scenes the triggers open; each one's [type] names it (the route's scene type). */
enum class ScenesEnum {
    BAT, TA, UM, WIFI, NEWS;

    val type: String
        get() = name.lowercase()
}
