package com.support.common.notify.badge

import android.content.Context

/**
 * The app icon's unread badge. Launchers take badges from the app's notifications; the app posts none for the chat, so
 * the count is kept here ([getBadge]) for whatever shows it.
 */
object BadgeHelper {

    private val counts = HashMap<Int, Int>()

    fun setBadge(context: Context, id: Int, count: Int) {
        counts[id] = count
    }

    fun getBadge(id: Int): Int = counts[id] ?: 0
}
