package app.provider.flag

import android.content.Context

/**
 * Reads and writes the content flag that sdk.config.AnalyseManager switches on and off
 * (driven each hour by app.nightmode.NightModeScheduler).
 */
interface FlagClient {

    /** The current state of the flag. */
    fun isEnabled(context: Context): Boolean

    /** Sets the flag to [enabled]; true when the new state was stored. */
    fun setEnabled(context: Context, enabled: Boolean): Boolean
}
