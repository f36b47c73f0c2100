/*
 * Pairs a name with a suspending action that reports success as a Boolean.
 */
package app.data.room

data class BackgroundTask(
    val name: String,
    val action: suspend () -> Boolean,
) {

    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var priority = 1

    companion object
}
