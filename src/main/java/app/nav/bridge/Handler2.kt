package app.nav.bridge

interface Handler2 {

    companion object Holder {
        /** Handler used when no navigator supplies one. */
        val DEFAULT: Handler2 = NO_OP()

        class NO_OP : Handler2
    }
}
