/*
 * Validation reads the entry's name, which throws NullPointerException before returning.
 */
package app.home.model

import app.chat.conversation.TextInfo

object ItemValidator {

    fun validate(entry: RankedEntry): TextInfo {
        entry.name
        throw NullPointerException()
    }
}
