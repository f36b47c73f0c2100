package app.api

import app.cache.util.AppContextHolder
import app.cache.util.PreferenceStore

/** Keeps the daily counters ([Challenge]) of the retention work (com/tz/gg/appproxy/wk/AppAliveWork) in the app's preferences. */
object ApiHolder {

    private const val KEY_PREFIX = "challenge_"

    /** The counter stored under [tag], or null when none is. */
    @JvmStatic
    fun getChallenge(tag: String): Challenge? {
        val json = PreferenceStore.getString(KEY_PREFIX + tag)
        return if (json.isEmpty()) null else AppContextHolder.gson().fromJson(json, Challenge::class.java)
    }

    /** Stores [count] under [tag], counted now. */
    @JvmStatic
    fun updateCount(tag: String, count: Int) {
        PreferenceStore.putValue(KEY_PREFIX + tag, AppContextHolder.gson().toJson(Challenge(count, System.currentTimeMillis())))
    }
}
