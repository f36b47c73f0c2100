package app.clean.popup.scenes.model

import android.graphics.Color
import app.startup.SceneConstants
import app.data.room.BackgroundTask
import app.data.room.ChatMessage
import app.data.room.MenuSection
import tz.scenes.popup.manager.PopupScene
import app.util.SpanFormatter
import com.common.util.text.codec.StringDecoder
import app.util.crypto.StringDecryptor
import app.crash.report.AppProcessManager
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Сцена всплывающего окна удаления приложений.
 */
class AppRemovePopupScenes : PopupScene() {

    override fun getPriority(): Int = SceneConstants.APP_REMOVE_PRIORITY

    override fun createScene(): ChatMessage =
        ChatMessage(
            7,
            StringDecoder.decode(byteArrayOf(), 223),
            StringDecoder.decode(byteArrayOf(), 87),
            "",
            StringDecoder.decode(byteArrayOf(), 170),
            StringDecoder.decode(byteArrayOf(), 202),
            StringDecryptor.decode(byteArrayOf(), 255),
            StringDecryptor.decode(byteArrayOf(), 44),
            StringDecryptor.decode(byteArrayOf(), 148)
        ).apply {
            position = 21
            extra = ""
        }

    /**
     * Возвращает `false`, если данные не являются непустой строкой, иначе результат [findApk].
     */
    override suspend fun evaluate(data: Any?): Boolean {
        val text = data as? String
        if (text.isNullOrEmpty()) return false

        return findApk(text)
    }

    suspend fun findApk(apk: String): Boolean = withContext(Dispatchers.IO) {
        // случайное число от 1 до 10 подсвечивается в тексте
        val number = (1..10).random(Random.Default).toString()
        val text = StringDecryptor.decode(byteArrayOf(), 153) + number + StringDecoder.decode(byteArrayOf(), 17)
        getScene().label = SpanFormatter.highlightAll(
            text,
            arrayOf(number),
            Color.parseColor(StringDecryptor.decode(byteArrayOf(), 132)), false
        )

        true
    }

    override fun getConfig(): MenuSection {
        val list = ArrayList<BackgroundTask>()
        list.add(BackgroundTask(StringDecoder.decode(byteArrayOf(), 113)) {
            AppProcessManager.refresh()
            delay(700)
            true
        })
        list.add(BackgroundTask(StringDecryptor.decode(byteArrayOf(), 199)) {
            cleanApk()
            delay(700)
            true
        })
        list.add(BackgroundTask(StringDecoder.decode(byteArrayOf(), 63)) {
            delay(700)
            true
        })
        return MenuSection(StringDecryptor.decode(byteArrayOf(), 101), "", list)
    }

    suspend fun cleanApk() {
        withContext(Dispatchers.IO) {
            // случайное число от 1 до 10 с суффиксом подсвечивается в тексте
            val amount = "${(1..10).random(Random.Default)}${StringDecryptor.decode(byteArrayOf(), 223)}"
            val text = StringDecryptor.decode(byteArrayOf(), 54) + amount + StringDecoder.decode(byteArrayOf(), 7)
            getScene().note = StringDecryptor.decode(byteArrayOf(), 134)
            getScene().footer = SpanFormatter.highlightAll(
                text,
                arrayOf(amount),
                Color.parseColor(StringDecryptor.decode(byteArrayOf(), 17)), false
            )
        }
    }
}
