package app.util.text

/** Hidden-string decoder with no decoding: every call returns "" (what a decoder gives for empty input). */
fun String.decrypt(): String = ""
