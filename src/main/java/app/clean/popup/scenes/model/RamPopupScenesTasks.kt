package app.clean.popup.scenes.model

import app.data.room.ChatMessage
import tz.scenes.popup.manager.PopupScene

/** A scene the registry lists; the first commit gives it no texts, tasks or popup id, so it is never picked. */
class RamPopupScenesTasks : PopupScene() {
    override fun createScene(): ChatMessage = ChatMessage(0, "", "", "", "", "", "", "", "")
}
