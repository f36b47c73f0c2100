package app.core.info

/** Hidden-string holder with no decoding: every getter returns "" (what a decoder gives for empty input). */
object StatusLabels {
    @JvmStatic fun primaryLabel(): String = ""
    @JvmStatic fun secondaryLabel(): String = ""
}
