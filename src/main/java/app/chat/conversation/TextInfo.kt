/*
 * Holds an optional title and subtitle with an integer message.
 */
package app.chat.conversation

data class TextInfo(
    var title: String? = null,
    var message: Int = 0,
    var subtitle: String? = null
)
