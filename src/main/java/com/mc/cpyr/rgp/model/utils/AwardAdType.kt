package com.mc.cpyr.rgp.model.utils

/** The kinds of ad an award can be paid out through (app/livedata/sync/AwardAdManager picks one by the server's weights). */
enum class AwardAdType {
    VIDEO,
    SPLASH,
    PLAQUE
}
