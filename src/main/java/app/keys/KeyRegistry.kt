package app.keys

/**
 * Registry of keyed entries, filled when the application is created.
 */
object KeyRegistry {

    // The first commit names no entry to register here, so there is nothing to add yet.
    fun registerEntries() = Unit
}
