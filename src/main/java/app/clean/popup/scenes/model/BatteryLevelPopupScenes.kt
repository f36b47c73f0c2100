package app.clean.popup.scenes.model

import androidx.fragment.app.Fragment
import app.auth.settings.ResultCallback
import app.crash.report.AppProcessManager
import app.data.room.BackgroundTask
import app.data.room.ChatMessage
import app.data.room.MenuSection
import app.payment.fingerprint.FingerprintFragment
import app.startup.SceneConstants
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import kotlinx.coroutines.delay
import tz.scenes.popup.manager.PopupScene

class BatteryLevelPopupScenes : PopupScene() {
    var type = 1

    override fun getConfig(): MenuSection {
        val stories = mutableListOf<BackgroundTask>()
        if (type == 2) {
            stories.addAll(getSmartTasks())
        } else {
            stories.addAll(getSmartTasks())
        }
        return MenuSection(StringDecoder.decode(byteArrayOf(), 93),"", stories)
    }
    fun getSmartTasks(): List<BackgroundTask> {
        val pages = mutableListOf<BackgroundTask>()
        pages.add(BackgroundTask(StringDecoder.decode(byteArrayOf(), 4)) {
            // 杀进程操作
            AppProcessManager.killBackgroundApps()
            delay(700L)
            true
        })
        pages.add(BackgroundTask(StringDecoder.decode(byteArrayOf(), 206)) {
            delay(700L)
            true
        })
        return pages
    }

    override fun getPriority(): Int {
        return SceneConstants.BATTERY_LEVEL_POPUP_PRIORITY
    }

    override fun createScene(): ChatMessage {
        val location = ChatMessage(
            5,
            StringDecoder.decode(byteArrayOf(), 92), StringDecoder.decode(byteArrayOf(), 61),
            "", StringDecryptor.decrypt2(byteArrayOf(), 8), StringDecryptor.decrypt2(byteArrayOf(), 165),
            StringDecryptor.decrypt2(byteArrayOf(), 16), StringDecoder.decode(byteArrayOf(), 251),
            StringDecryptor.decrypt2(byteArrayOf(), 143)
        )
        location.position = 17
        location.extra = ""
        return location
    }

    override fun findFragmentLazy(callback: ResultCallback<Fragment, Boolean>): Fragment {
        return FingerprintFragment.create { param1, param2, value ->
                type = value
                callback.onResult(param1, param2)
        }
    }

}
