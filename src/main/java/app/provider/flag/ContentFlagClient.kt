package app.provider.flag

import android.content.Context

/**
 * [FlagClient] that keeps the flag in the app's own preferences, so it lasts across restarts.
 */
class ContentFlagClient : FlagClient {

    override fun isEnabled(context: Context): Boolean =
        prefs(context).getBoolean(KEY_ENABLED, false)

    override fun setEnabled(context: Context, enabled: Boolean): Boolean =
        prefs(context).edit().putBoolean(KEY_ENABLED, enabled).commit()

    private fun prefs(context: Context) =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private companion object {
        const val PREFS_NAME = "content_flag"
        const val KEY_ENABLED = "enabled"
    }
}
