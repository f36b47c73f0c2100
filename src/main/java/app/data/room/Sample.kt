/*
 * Holds a count taken at a time, plus a result filled in later.
 */
package app.data.room

data class Sample(
    val time: Long,
    val count: Int
) {
    /**
     * Declared in the body, so it is left out of equality and stays null until assigned.
     */
    var result: Int? = null
}
