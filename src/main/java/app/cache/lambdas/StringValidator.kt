/*
 * Passes a string through validate, then returns that same string unchanged.
 */
package app.cache.lambdas

object StringValidator : (String) -> String {
    override fun invoke(value: String): String {
        validate(value)
        return value
    }

    fun validate(value: String): CharSequence = value
}
