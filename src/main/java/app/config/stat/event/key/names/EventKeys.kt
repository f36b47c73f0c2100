package app.config.stat.event.key.names

/** Hidden-string holder with no decoding: every getter returns "" (what a decoder gives for empty input). */
object EventKeys {
    @JvmStatic fun doubledCloseEvent(): String = ""
    @JvmStatic fun doubledConfirmEvent(): String = ""
    @JvmStatic fun doubledShowEvent(): String = ""
}
