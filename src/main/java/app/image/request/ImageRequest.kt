/*
 * Describes an image by URL with optional thumbnail and fallback view factories, compared by
 * value.
 */
package app.image.request

import app.ads.template.ViewFactory
import app.ui.callback.Filter
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

class ImageRequest (
    val url: String,
    val thumbnail: ViewFactory?,
    val fallback: ViewFactory?
) {
    /**
     * Left out of equals and hashCode, so setting it does not change how a request matches or
     * hashes in sets and maps.
     */
    var target: Filter? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageRequest) return false
        if (url != other.url) return false
        if (thumbnail != other.thumbnail) return false
        if (fallback != other.fallback) return false
        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        result = 31 * result + (fallback?.hashCode() ?: 0)
        return result
    }

    /**
     * Joins decoded text segments with url, thumbnail and fallback, ending with a closing
     * parenthesis.
     */
    override fun toString() = StringDecryptor.decode(byteArrayOf(), 11) + url +
            StringDecoder.decode(byteArrayOf(), 169) + thumbnail +
            StringDecoder.decode(byteArrayOf(), 103) + fallback + ")"
}
