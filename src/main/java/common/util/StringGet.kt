package common.util

/**
 * Builds URL parameter maps.
 */
object StringGet {

    // The given key/value pairs as a parameter map, in their order.
    @JvmStatic
    fun getUrlParams(vararg params: Pair<String, String>): Map<String, String> = linkedMapOf(*params)
}
