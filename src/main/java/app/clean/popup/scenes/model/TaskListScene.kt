/*
 * Supplies a popup scene made of three parts: a priority taken from SceneConstants, a menu section
 * holding three background tasks written as suspend lambdas, and a chat message that describes the
 * popup. getConfig and createScene build new objects on every call and share no state. All the
 * visible text comes from decode calls.
 */
package app.clean.popup.scenes.model

import app.crash.report.AppProcessManager
import app.startup.SceneConstants
import app.data.room.BackgroundTask
import app.data.room.ChatMessage
import app.data.room.MenuSection
import tz.scenes.popup.manager.PopupScene
import app.util.security.strings.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import kotlinx.coroutines.delay

class TaskListScene : PopupScene() {

    override fun getPriority(): Int = SceneConstants.TASK_LIST_PRIORITY

    /**
     * Builds a new task list on every call, adding the tasks in the order 1, 2, 3. It always
     * returns a non-null section even though the return type allows null.
     */
    override fun getConfig(): MenuSection? {
        val tasks: MutableList<BackgroundTask> = mutableListOf()

        // Tác vụ 1
        tasks.add(
            BackgroundTask(
                StringDecryptor.decode(byteArrayOf(), 104),
                { // suspend lambda
                    // Only the first task does work besides waiting: it calls killBackgroundApps
                    // before its pause.
                    AppProcessManager.killBackgroundApps()
                    // Each task suspends for 700 ms and then returns true. A caller that runs all
                    // three one after another waits at least 2.1 s in total.
                    delay(700)
                    true
                }
            ))

        // Tác vụ 2
        tasks.add(
            BackgroundTask(
            StringDecryptor.decode(byteArrayOf(), 76),
            {
                delay(700)
                true
            }
        ))

        // Tác vụ 3
        tasks.add(
            BackgroundTask(
            StringDecryptor.decode(byteArrayOf(), 5),
            {
                delay(700)
                true
            }
        ))

        // The section holds the decoded heading, an empty second string and the three tasks.
        return MenuSection(StringDecryptor.decode(byteArrayOf(), 231), "", tasks)
    }

    /**
     * Builds a new message on every call. The position is set after construction through apply.
     */
    override fun createScene(): ChatMessage {
        return ChatMessage(
            2,
            StringDecryptor.decode(byteArrayOf(), 36),
            StringDecryptor.decode(byteArrayOf(), 14),
            "",
            StringDecoder.decode(byteArrayOf(), 8),
            StringDecoder.decode(byteArrayOf(), 173),
            StringDecoder.decode(byteArrayOf(), 194),
            StringDecryptor.decode(byteArrayOf(), 116),
            "",
        ).apply {
            position = 15
        }
    }
}
