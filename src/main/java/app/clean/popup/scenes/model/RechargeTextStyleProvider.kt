/*
 * Builds a text-priority popup scene with no menu section that rewrites its label whenever
 * evaluate runs. createScene supplies the initial ChatMessage at position 25. evaluate turns an
 * optional numeric string into a decremented count and stores a label in which that count and its
 * suffix are highlighted.
 */
package app.clean.popup.scenes.model

import android.graphics.Color
import app.util.SpanFormatter as ColorHighlighter
import app.startup.SceneConstants
import app.data.room.ChatMessage
import app.data.room.MenuSection
import tz.scenes.popup.manager.PopupScene
import com.util.security.crypto.strings.StringDecoder
import app.util.crypto.StringDecryptor

class RechargeTextStyleProvider: PopupScene() {
    override fun getPriority(): Int {
        return SceneConstants.PRIORITY_TEXT
    }

    override fun createScene(): ChatMessage {
        return ChatMessage(
            9,
            StringDecryptor.decrypt(
                byteArrayOf(),
                119
            ),
            "",
            "",
            StringDecoder.decode(
                byteArrayOf(),
                192
            ),
            StringDecoder.decode(
                byteArrayOf(),
                168
            ),
            StringDecryptor.decrypt(
                byteArrayOf(),
                168
            ),
            "",
            "",
            false
        ).apply {
            position = 25
        }
    }

    // The label shows the given count less one, highlighted; a missing or non-numeric value counts as 4.
    override suspend fun evaluate(text: Any?): Boolean {
        // Non-String input or text like "abc" falls back to 4, and "10" parses to 10.
        val counter = (text as? String)?.let { it.toIntOrNull() } ?: 4
        // With "10" this starts with 9, and with the fallback it starts with 3. Int.MIN_VALUE
        // wraps to Int.MAX_VALUE here.
        val cleared = counter.minus(1).toString() + StringDecryptor.decrypt(byteArrayOf(), 137)
        val content = getScene()
        // Only the cleared part is highlighted, not the leading prefix. Color.parseColor throws
        // IllegalArgumentException on an unrecognised colour string.
        content.label = (
            ColorHighlighter.highlightAll(
                StringDecoder.decode(
                    byteArrayOf(),
                    171
                ) + cleared + "",
                arrayOf(cleared),
                Color.parseColor(
                    StringDecoder.decode(
                        byteArrayOf(),
                        111
                    )
                ),
                true
            )
        )
        return true
    }

    override fun getConfig(): MenuSection? {
        // Null means this scene supplies no menu section or tasks.
        return null
    }
}
