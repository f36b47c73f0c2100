/*
 * Int callback that forwards each value to acceptCount, which discards it.
 */
package app.cache.lambdas

object CountSink : (Int) -> Unit {
    override fun invoke(value: Int) {
        acceptCount(value)
    }

    fun acceptCount(value: Int) = Unit
}
