/*
 * Builds a popup scene whose menu section holds three background tasks, listed in order, each
 * suspending for 700 ms and then yielding true. createScene supplies the initial ChatMessage at
 * position 13, and getPriority ranks the scene with the task constant from SceneConstants. The
 * tasks share state only through getScene.
 */
package app.clean.popup.scenes.model

import app.startup.SceneConstants
import app.data.room.ChatMessage
import app.data.room.MenuSection
import app.data.room.BackgroundTask
import tz.scenes.popup.manager.PopupScene
import com.util.security.crypto.strings.StringDecoder
import app.util.crypto.StringDecryptor
import kotlinx.coroutines.delay

class RechargeInPopupScenes: PopupScene() {
    override fun getConfig(): MenuSection {
        val tasks = mutableListOf<BackgroundTask>()
        tasks.add(
            BackgroundTask(StringDecoder.decode(byteArrayOf(), 136)) {
                delay(700)
                true
            }
        )
        tasks.add(
            BackgroundTask(StringDecryptor.decrypt(byteArrayOf(), 43)) {
                // Only this middle task touches the scene, setting footer and note before its own
                // 700 ms pause.
                val scene = getScene()
                scene.footer = StringDecoder.decode(byteArrayOf(), 103)
                scene.note = StringDecryptor.decrypt(byteArrayOf(), 180)
                delay(700)
                true
            }
        )
        tasks.add(
            BackgroundTask(StringDecoder.decode(byteArrayOf(), 96)) {
                delay(700)
                true
            }
        )
        // The section carries the three tasks in insertion order.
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
            3,
            StringDecryptor.decrypt(byteArrayOf(), 248),
            StringDecoder.decode(byteArrayOf(), 108),
            "",
            StringDecoder.decode(byteArrayOf(), 172),
            StringDecoder.decode(byteArrayOf(), 20),
            StringDecoder.decode(byteArrayOf(), 251),
            StringDecryptor.decrypt(byteArrayOf(), 57),
            ""
        ).apply {
            position = 13
            extra = ""
        }
    }
}
