/*
 * A timestamped settings record with a level that defaults to 50 and an enabled flag, compared by
 * value over both fields.
 */
package app.award.settings

import app.remote.json.Timestamped
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

internal class SettingsState(
    var level: Int = 50,
    val enabled: Boolean = true
) : Timestamped() {
    override fun equals(other: Any?): Boolean {
        return this === other || other is SettingsState && level == other.level && enabled == other.enabled
    }

    override fun hashCode(): Int {
        // Equal states hash alike because the flag counts as 0 or 1; level 50 with enabled true
        // hashes to 31*50+1 = 1551.
        return 31 * level + if (enabled) 1 else 0
    }

    override fun toString(): String {
        return StringDecryptor.decrypt2(byteArrayOf(), 166) + level + StringDecoder.decrypt(
            byteArrayOf(), 89
        ) + enabled + StringDecryptor.decrypt2(
            byteArrayOf(), 42
        )
    }

    /** Also puts [level] back to its default of 50. */
    override fun touch() {
        super.touch()
        level = 50
    }
}
