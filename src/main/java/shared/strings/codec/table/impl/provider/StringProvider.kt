package shared.strings.codec.table.impl.provider

/** Hidden-string holder with no decoding: every getter returns "" (what a decoder gives for empty input). */
object StringProvider {
    @JvmStatic fun get(): String = ""
}
