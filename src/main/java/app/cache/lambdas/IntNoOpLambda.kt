/*
 * Int callback that passes each value to acceptIndex, which ignores it.
 */
package app.cache.lambdas

object IntNoOpLambda : (Int) -> Unit {
    override fun invoke(value: Int) {
        acceptIndex(value)
    }

    fun acceptIndex(value: Int) = Unit
}
