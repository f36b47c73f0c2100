package app.clean.popup.scenes.model

import android.graphics.Color
import com.common.ui.text.span.highlight.ColorHighlighter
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
            type = 9,
            image = StringDecryptor.decrypt(
                byteArrayOf(),
                119
            ),
            name = "",
            buttonLabel = "",
            label = StringDecoder.decode(
                byteArrayOf(),
                192
            ),
            buttonAction = StringDecoder.decode(
                byteArrayOf(),
                168
            ),
            headline = StringDecryptor.decrypt(
                byteArrayOf(),
                168
            ),
            subheadline = "",
            description = "",
            showLock = false
        ).apply {
            setPosition(25)
        }
    }

    // The label shows the given count less one, highlighted; a missing or non-numeric value counts as 4.
    override suspend fun evaluate(text: Any?): Boolean {
        val counter = (text as? String)?.let { it.toIntOrNull() } ?: 4
        val cleared = counter.minus(1).toString() + StringDecryptor.decrypt(byteArrayOf(), 137)
        val content = getScene()
        content.setLabel(
            ColorHighlighter.highlight(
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

    override fun getTaskData(): MenuSection? {
        return null
    }
}
