package com.content.news.config

import app.core.framework.common.FeatureSwitch

/** Settings the news pages are made with; [current] holds the app's. */
class AppSettings private constructor() {

    /** Whether the app runs as a debug build ([FeatureSwitch]). */
    fun isDebug(): Boolean = FeatureSwitch.isEnabled()

    companion object {
        @JvmStatic
        val current: AppSettings = AppSettings()
    }
}
