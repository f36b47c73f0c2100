package com.base.core.res.text

/** Hidden-string holder with no decoding: every getter returns "" (what a decoder gives for empty input). */
object ErrorMessages {
    @JvmStatic fun blockedReason(): String = ""
    @JvmStatic fun limitedReason(): String = ""
    @JvmStatic fun restrictedReason(): String = ""
    @JvmStatic fun unavailableMessage(): String = ""
}
