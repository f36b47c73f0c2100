package com.tz.scenes.impl.common

/** The scene triggers; each one's [type] names it (its logger channel). */
enum class TriggerEnum {
    WIFI, UM;

    val type: String
        get() = name.lowercase()
}
