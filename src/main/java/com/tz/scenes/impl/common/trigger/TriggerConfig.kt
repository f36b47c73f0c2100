package com.tz.scenes.impl.common.trigger

import android.content.Context
import android.content.SharedPreferences
import app.base.log.Logger
import app.cache.util.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A scene trigger's show state, kept in the trigger's own preferences ([KeysBase.prefsKey]): whether its scene is
 * showing or about to ([KeysBase.pendingKey]), when it last showed ([KeysBase.lastShowKey]) and the wait in force
 * after that show ([KeysBase.intervalKey], taken from [ConfigBase.intervalSeconds] when it showed).
 */
class TriggerConfig(val config: ConfigBase, private val keys: KeysBase, private val logger: Logger.LoggerChannel) {

    /** What the trigger's remote config sets. */
    abstract class ConfigBase {
        /** The suffix of the trigger's record key. */
        abstract fun suffix(): String

        /** The wait between two shows, in seconds. */
        abstract fun intervalSeconds(): Long

        /** The batch size the trigger's config sets. */
        abstract fun batchSize(): Int
    }

    /** The names the trigger's state is stored under. */
    abstract class KeysBase {
        abstract fun prefsKey(): String
        abstract fun pendingKey(): String
        abstract fun lastShowKey(): String
        abstract fun intervalKey(): String
    }

    private val prefs: SharedPreferences
        get() = AppContextHolder.context.getSharedPreferences(keys.prefsKey(), Context.MODE_PRIVATE)

    /** Sets whether the scene is showing; true once it is stored. */
    suspend fun setShowFlag(showing: Boolean): Boolean = withContext(Dispatchers.IO) {
        prefs.edit().putBoolean(keys.pendingKey(), showing).commit()
    }

    /** Whether the scene is showing or about to. */
    suspend fun pendingShow(): Boolean = withContext(Dispatchers.IO) {
        prefs.getBoolean(keys.pendingKey(), false)
    }

    /** Whether the scene may show now: it is not showing, and the wait after its last show has passed. */
    suspend fun showAllowed(): Boolean = withContext(Dispatchers.IO) {
        if (pendingShow()) {
            logger.debug("show refused: a show is pending")
            return@withContext false
        }
        val waitMillis = prefs.getLong(keys.intervalKey(), config.intervalSeconds()) * 1000
        val sinceLast = System.currentTimeMillis() - prefs.getLong(keys.lastShowKey(), 0L)
        (sinceLast >= waitMillis).also { if (!it) logger.debug("show refused: ${sinceLast}ms since the last show, wait ${waitMillis}ms") }
    }

    /** Stores whether the scene is showing; a show also counts as the last one, with the wait now configured. */
    suspend fun writeShowState(showing: Boolean) = withContext(Dispatchers.IO) {
        val editor = prefs.edit().putBoolean(keys.pendingKey(), showing)
        if (showing) {
            editor.putLong(keys.lastShowKey(), System.currentTimeMillis())
                .putLong(keys.intervalKey(), config.intervalSeconds())
        }
        editor.apply()
    }
}
