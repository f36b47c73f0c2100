package app.provider.flag

import android.content.Context

/**
 * [FlagClient] used while the content switch is not in use: the flag stays off and nothing is stored.
 */
class NoOpFlagClient : FlagClient {

    override fun isEnabled(context: Context): Boolean = false

    override fun setEnabled(context: Context, enabled: Boolean): Boolean = false
}
