/*
 * Supplies the fallback base URL that ApiHolder passes to BaseUrl.or.
 */
package app.coins.api

object Endpoints {
    /**
     * Because it is declared with get(), it is decoded again on every read.
     */
    val baseUrl get() = app.util.crypto.StringDecoder.decode(byteArrayOf(), 69)
}
