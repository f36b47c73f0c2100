package app.platform.android.broadcast.actions

/** Hidden-string holder with no decoding: every getter returns "" (what a decoder gives for empty input). */
object SystemActions {
    @JvmStatic fun connectivityAction(): String = ""
    @JvmStatic fun extraAction(): String = ""
    @JvmStatic fun readyAction(): String = ""
    @JvmStatic fun sessionAction(): String = ""
    @JvmStatic fun updateAction(): String = ""
}
