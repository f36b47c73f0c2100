package sdk.core.base.config.keys

/** Hidden-string holder with no decoding: every getter returns "" (what a decoder gives for empty input). */
object AliveConfig {
    @JvmStatic fun aliveTag(): String = ""
    @JvmStatic fun lastRunKey(): String = ""
    @JvmStatic fun nextRunMessage(): String = ""
    @JvmStatic fun startMessage(): String = ""
    @JvmStatic fun stepKey(): String = ""
}
