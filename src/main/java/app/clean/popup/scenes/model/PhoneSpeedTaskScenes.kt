/*
 * Defines a popup scene whose config lists three background tasks run as suspending actions, each
 * pausing 700 ms and then returning true. Only the first does extra work: it calls
 * AppProcessManager.killBackgroundApps and writes the result into the footer of the scene returned
 * by getScene(). createScene builds the ChatMessage shown for the scene, and getPriority takes its
 * value from SceneConstants.
 */
package app.clean.popup.scenes.model

import app.startup.SceneConstants
import app.data.room.BackgroundTask
import app.data.room.ChatMessage
import app.data.room.MenuSection
import tz.scenes.popup.manager.PopupScene
import app.crash.report.AppProcessManager
import com.support.util.crypto.strings.StringDecoder
import app.util.crypto.StringDecryptor
import kotlinx.coroutines.delay

class PhoneSpeedTaskScenes : PopupScene() {
    override fun getConfig(): MenuSection = MenuSection(
            title = StringDecoder.decode(byteArrayOf(), 138), subtitle = "",
            items = mutableListOf<BackgroundTask>().apply {
                // The footer is set before the delay, so the count returned by killBackgroundApps
                // is on screen for 700 ms before the action reports success.
                add(BackgroundTask(name = StringDecoder.decode(byteArrayOf(), 220),
                    action = {
                        val terminated = AppProcessManager.killBackgroundApps()
                        getScene().footer = StringDecoder.decode(byteArrayOf(), 137) + terminated + StringDecoder.decode(byteArrayOf(), 9)
                        delay(700)
                        true
                    }
                )
                )
                // This action and the next only wait 700 ms and then return true.
                add(BackgroundTask(name = StringDecoder.decode(byteArrayOf(), 255),
                    action = {
                        delay(700)
                        true
                    }
                )
                )
                add(BackgroundTask(name = StringDecryptor.decrypt(byteArrayOf(), 149),
                    action = {
                        delay(700)
                        true
                    }
                )
                )
            }
        )

    override fun createScene() = ChatMessage(1, StringDecoder.decode(byteArrayOf(), 14),
        StringDecryptor.decrypt(byteArrayOf(), 152), "", StringDecryptor.decrypt(byteArrayOf(), 129), StringDecoder.decode(byteArrayOf(), 114), StringDecoder.decode(byteArrayOf(), 128), StringDecoder.decode(byteArrayOf(), 46), ""
    ).apply {
        // Position is assigned in apply, after the ChatMessage constructor runs.
        position = 7
    }

    override fun getPriority(): Int = SceneConstants.PHONE_SPEED_PRIORITY
}
