package app.clean.popup.scenes.model

import app.startup.SceneConstants
import app.data.room.ChatMessage
import app.data.room.MenuSection
import com.example.scenes.impl.ui.popup.data.PopupTask
import tz.scenes.popup.manager.PopupScene
import com.util.security.crypto.strings.StringDecoder
import app.util.crypto.StringDecryptor
import kotlinx.coroutines.delay

class RechargeInPopupScenes: PopupScene() {
    override fun getTaskData(): MenuSection {
        val tasks = mutableListOf<PopupTask>()
        tasks.add(
            PopupTask(StringDecoder.decode(byteArrayOf(), 136)) {
                delay(700)
                true
            }
        )
        tasks.add(
            PopupTask(StringDecryptor.decrypt(byteArrayOf(), 43)) {
                val scene = getScene()
                scene.setFooter(StringDecoder.decode(byteArrayOf(), 103))
                scene.setNote(StringDecryptor.decrypt(byteArrayOf(), 180))
                delay(700)
                true
            }
        )
        tasks.add(
            PopupTask(StringDecoder.decode(byteArrayOf(), 96)) {
                delay(700)
                true
            }
        )
        return MenuSection(
            StringDecoder.decode(byteArrayOf(), 228),
            "",
            tasks
        )
    }

    override fun getPriority(): Int {
        return SceneConstants.PRIORITY_TASK
    }

    override fun createScene(): ChatMessage {
        return ChatMessage(
            type = 3,
            image = StringDecryptor.decrypt(byteArrayOf(), 248),
            name = StringDecoder.decode(byteArrayOf(), 108),
            buttonLabel = "",
            label = StringDecoder.decode(byteArrayOf(), 172),
            buttonAction = StringDecoder.decode(byteArrayOf(), 20),
            headline = StringDecoder.decode(byteArrayOf(), 251),
            subheadline = StringDecryptor.decrypt(byteArrayOf(), 57),
            description = ""
        ).apply {
            setPosition(13)
            setExtra("")
        }
    }
}
