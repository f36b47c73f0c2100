package app.startup

/** Priorities of the popup scenes (PopupScene.getPriority); no scene is given one above the default. */
object SceneConstants {
    const val DEFAULT_PRIORITY = 0
    const val APP_REMOVE_PRIORITY = DEFAULT_PRIORITY
    const val BATTERY_LEVEL_POPUP_PRIORITY = DEFAULT_PRIORITY
    const val CLEAN_POPUP_PRIORITY = DEFAULT_PRIORITY
    const val PHONE_SPEED_PRIORITY = DEFAULT_PRIORITY
    const val PRIORITY = DEFAULT_PRIORITY
    const val PRIORITY_TASK = DEFAULT_PRIORITY
    const val PRIORITY_TEXT = DEFAULT_PRIORITY
    const val TASK_LIST_PRIORITY = DEFAULT_PRIORITY
    const val WECHAT_CLEAN_PRIORITY = DEFAULT_PRIORITY
    const val WIFI_CONNECT_PRIORITY = DEFAULT_PRIORITY
}
