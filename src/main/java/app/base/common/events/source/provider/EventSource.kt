package app.base.common.events.source.provider

/** Hidden-string holder with no decoding: every getter returns "" (what a decoder gives for empty input). */
object EventSource {
    @JvmStatic fun current(): String = ""
}
