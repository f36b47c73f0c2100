package app.base.event

/** Hidden-string holder with no decoding: every getter returns "" (what a decoder gives for empty input). */
object EventKeys {
    @JvmStatic fun requestError(): String = ""
    @JvmStatic fun sceneClick(): String = ""
}
