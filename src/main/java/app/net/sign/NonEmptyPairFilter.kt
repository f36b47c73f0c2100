/*
 * Predicate keeping a pair only when key and value are both non-empty.
 */
package app.net.sign

object NonEmptyPairFilter : (Pair<String, String>) -> Boolean {
    override fun invoke(pair: Pair<String, String>) = pair.let {
        it.first.isNotEmpty() && it.second.isNotEmpty()
    }
}
