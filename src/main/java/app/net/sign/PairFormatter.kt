/*
 * Renders a pair as key=value, the join transform for query strings.
 */
package app.net.sign

object PairFormatter : (Pair<String, String>) -> CharSequence {

    override fun invoke(pair: Pair<String, String>): CharSequence {

        return "${pair.first}=${pair.second}"

    }

}
