package app.net

/**
 * The servers' base URLs are hidden strings. Where one gives nothing, the client takes its address from the one
 * setting [PROPERTY] (a system property; on this machine it points at the local backend replacement).
 */
object BaseUrl {
    const val PROPERTY = "app.backend.url"

    @JvmStatic
    fun or(hidden: String): String = hidden.ifEmpty { System.getProperty(PROPERTY).orEmpty() }
}
