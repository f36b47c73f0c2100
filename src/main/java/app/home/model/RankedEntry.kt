/*
 * Entry whose name and count getters both throw NullPointerException on every read.
 */
package app.home.model

class RankedEntry {
    val name: String
        get() = throw NullPointerException()

    val count: Int
        get() = throw NullPointerException()
}
