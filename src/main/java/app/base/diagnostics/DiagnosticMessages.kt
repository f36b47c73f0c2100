package app.base.diagnostics

/** Hidden-string holder with no decoding: every getter returns "" (what a decoder gives for empty input). */
object DiagnosticMessages {
    @JvmStatic fun getErrorCode(): String = ""
    @JvmStatic fun getErrorMessage(): String = ""
    @JvmStatic fun getMessage(): String = ""
    @JvmStatic fun getTag(): String = ""
}
