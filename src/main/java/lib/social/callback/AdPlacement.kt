package lib.social.callback

/**
 * What the social SDK (com.vimedia.social.SocialManager) answers a login or user-info request with: [code] 1 on
 * success, a [message] otherwise, and the signed-in user's fields, which [collect] copies out by name.
 */
class AdPlacement(val code: Int, val message: String, private val fields: Map<String, String> = emptyMap()) {

    /** Puts the user's fields into [into]. */
    fun collect(into: MutableMap<String, String>) {
        into.putAll(fields)
    }

    override fun toString(): String = "AdPlacement(code=$code, message=$message, fields=$fields)"
}
