package app.nav.bridge

interface Handler2 {

    // Where the handler's connection goes (the debug console's proxy entry); empty for a handler that gives none.
    fun getSrc(): String = ""
    fun getHost(): String = ""
    fun getPort(): String = ""
    fun getAuth(): String = ""

    companion object Holder {
        /** Handler used when no navigator supplies one. */
        val DEFAULT: Handler2 = NO_OP()

        class NO_OP : Handler2
    }
}
