/*
 * Builds a popup scene that supplies a menu of two timed background tasks, a fixed priority and a
 * chat-message card whose body ends with a per-instance key shown in a highlight colour. The key
 * is computed once and then reused by the message builder.
 */
package app.clean.popup.scenes.model

import android.graphics.Color
import app.ad.lifecycle.AdLifecycle
import app.data.room.BackgroundTask
import app.data.room.ChatMessage
import app.data.room.MenuSection
import app.startup.SceneConstants
import app.util.crypto.ByteStringDecoder
import app.util.crypto.StringDecryptor
import app.util.SpanFormatter as SpanHelper
import kotlinx.coroutines.delay
import tz.scenes.popup.manager.PopupScene

class RechargeOutPopupScenes : PopupScene() {

    /**
     * Evaluated once at construction, so every createScene call on the same instance shows the
     * same key.
     */
    val sceneKey: String = AdLifecycle.key(AdLifecycle.sceneId())

    override fun getConfig(): MenuSection {
        val avatarTasks = ArrayList<BackgroundTask>()
        // The first task sets the current scene's footer before its 700 ms pause. Both tasks end
        // by returning true.
        avatarTasks.add(BackgroundTask(StringDecryptor.decrypt2(byteArrayOf(), 253)) {
            getScene().footer = StringDecryptor.decrypt2(byteArrayOf(), 167)
            delay(700)
            true
        })

        avatarTasks.add(BackgroundTask(StringDecryptor.decrypt2(byteArrayOf(), 55)) {
            delay(700)
            true
        })

        return MenuSection(ByteStringDecoder.decrypt(byteArrayOf(), 20), "", avatarTasks)
    }

    override fun getPriority(): Int {
        // Returns a shared constant instead of a value specific to this scene.
        return SceneConstants.PRIORITY
    }

    override fun createScene(): ChatMessage {
        // The key is appended to decoded text and passed as the only term to highlight, so just
        // that suffix takes the parsed colour.
        val scene = ChatMessage(
            4,
            StringDecryptor.decrypt2(byteArrayOf(), 147),
            StringDecryptor.decrypt2(byteArrayOf(), 250),
            "",
            StringDecryptor.decrypt2(byteArrayOf(), 43),
            ByteStringDecoder.decrypt(byteArrayOf(), 139),
            // Text with the scene key highlighted in the given colour
            SpanHelper.highlightAll(
                ByteStringDecoder.decrypt(byteArrayOf(), 133) + sceneKey,
                arrayOf(sceneKey),
                Color.parseColor(ByteStringDecoder.decrypt(byteArrayOf(), 229)), false
            ),
            StringDecryptor.decrypt2(byteArrayOf(), 120),
            ""
        )
        scene.position = 14

        return scene
    }
}
