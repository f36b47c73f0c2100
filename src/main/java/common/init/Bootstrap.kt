package common.init

/** Class-load hook of the hidden-string holders: nothing to decode, so nothing to prepare. */
object Bootstrap {
    @JvmStatic
    fun ensureInitialized() {}
}
