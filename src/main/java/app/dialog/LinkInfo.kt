/*
 * Value holder for one link's type, title, text and url, as built by LinkFactory.
 */
package app.dialog

data class LinkInfo(
    val typeId: Int,
    val title: String,
    val text: String,
    val url: String
)
