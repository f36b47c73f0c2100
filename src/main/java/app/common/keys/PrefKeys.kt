package app.common.keys

/** Hidden-string holder with no decoding: every getter returns "" (what a decoder gives for empty input). */
object PrefKeys {
    @JvmStatic fun retryCountKey(): String = ""
    @JvmStatic fun retryLimitKey(): String = ""
    @JvmStatic fun tabsShownKey(): String = ""
}
