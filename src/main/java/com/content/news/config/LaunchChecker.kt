package com.content.news.config

import android.app.Application
import android.util.Log

/**
 * The launch restrictions a news page is refused under (news/fragment/loader/FragmentLoader):
 * each check, when it holds, makes the loader refuse and record which check it was.
 * The conditions themselves are not in the first commit, so no check holds here.
 */
object LaunchChecker {

    private const val TAG = "LaunchChecker"

    @JvmStatic
    fun isBlocked(application: Application): Boolean = false

    @JvmStatic
    fun isRestricted(): Boolean = false

    @JvmStatic
    fun isLimited(): Boolean = false

    @JvmStatic
    fun recordBlocked(source: Int) = record("blocked", source)

    @JvmStatic
    fun recordRestricted(source: Int) = record("restricted", source)

    @JvmStatic
    fun recordLimited(source: Int) = record("limited", source)

    private fun record(check: String, source: Int) {
        Log.w(TAG, "$check: refused a page of source $source")
    }
}
