/*
 * Scans media groups, totals their byte size and offers a popup scene with a cleanup menu once
 * that total is large enough. evaluate must run first: it refills items and cleanableBytes through
 * the scanner callback, then sets the scene's label and note from the total, which canShow checks.
 * createScene builds its message from the same two label builders. getConfig returns three
 * background tasks, the first of which clears every stored group through the scanner and subtracts
 * its size.
 */
package app.clean.popup.scenes.model

import android.graphics.Color
import app.startup.SceneConstants
import app.data.room.BackgroundTask
import app.data.room.ChatMessage
import app.data.room.MenuSection
import tz.scenes.popup.manager.PopupScene
import app.auth.settings.MediaGroup
import app.cache.factory.SessionFactory
import app.ui.text.span.common.format.SizeFormatter
import app.util.SpanFormatter as TextHighlighter
import com.util.text.crypto.decode.StringDecoder
import app.util.crypto.StringDecryptor
import kotlinx.coroutines.delay

class WechatCleanPopupScenes : PopupScene() {

    /**
     * Created on first use and shared by the scan in evaluate and the clearEntries calls in the
     * first cleanup task.
     */
    private val scanner by lazy { SessionFactory.newWorkerTask() }
    private val items = arrayListOf<MediaGroup>()
    /**
     * Running total in bytes; canShow needs more than 20 * 1024 * 1024 = 20,971,520, so exactly 20
     * MB does not qualify.
     */
    private var cleanableBytes = 0L

    override fun getPriority() = SceneConstants.WECHAT_CLEAN_PRIORITY

    // Only shown when more than 20 MB can be cleaned
    override fun canShow(source: Any?) = cleanableBytes > 20 * 1024 * 1024

    override suspend fun evaluate(source: Any?): Boolean {
        return try {
            // Resetting both first keeps a repeated evaluate from counting the same groups twice.
            items.clear()
            cleanableBytes = 0L
            scanner.execute { group: MediaGroup ->
                items.add(group)
                cleanableBytes += group.size
            }
            // Both labels read cleanableBytes as it stands once execute returns.
            getScene().label = buildCountLabel()
            getScene().note = buildSizeLabel()
            true
        } catch (e: Exception) {
            // Any exception in the scan or labelling gives false, and items may then keep the
            // groups added before the failure.
            false
        }
    }

    fun buildCountLabel(): CharSequence {
        // The same formatted size is passed to highlightAll as the text to mark, so only that part
        // of the label takes the colour.
        val formatted = SizeFormatter.formatValue(cleanableBytes) + SizeFormatter.formatUnit(cleanableBytes)
        val raw = StringDecoder.decode(byteArrayOf(), 205) + formatted + StringDecoder.decode(byteArrayOf(), 79)
        return TextHighlighter.highlightAll(raw, arrayOf(formatted), Color.parseColor(StringDecoder.decode(byteArrayOf(), 224)), true)
    }

    fun buildSizeLabel(): CharSequence {
        val formatted = SizeFormatter.formatValue(cleanableBytes) + SizeFormatter.formatUnit(cleanableBytes)
        val raw = StringDecoder.decode(byteArrayOf(), 30) + formatted + StringDecryptor.decode(byteArrayOf(), 179)
        return TextHighlighter.highlightAll(raw, arrayOf(formatted), Color.parseColor(StringDecryptor.decode(byteArrayOf(), 107)), true)
    }

    override fun createScene(): ChatMessage = ChatMessage(
        1,
        StringDecoder.decode(byteArrayOf(), 88),
        StringDecoder.decode(byteArrayOf(), 213),
        "",
        StringDecoder.decode(byteArrayOf(), 192),
        buildCountLabel(),
        StringDecoder.decode(byteArrayOf(), 180),
        StringDecryptor.decode(byteArrayOf(), 62),
        buildSizeLabel()
    ).apply {
        position = 11
        extra = ""
    }

    override fun getConfig(): MenuSection {
        val tasks = mutableListOf<BackgroundTask>()
        tasks.add(BackgroundTask(StringDecryptor.decode(byteArrayOf(), 62)) {
            for (item in items) {
                scanner.clearEntries(item)
                // Each cleared group's size comes off the total, but items is not emptied here.
                cleanableBytes -= item.size
            }
            delay(700)
            true
        })
        tasks.add(BackgroundTask(StringDecoder.decode(byteArrayOf(), 105)) {
            delay(700)
            true
        })
        tasks.add(BackgroundTask(StringDecoder.decode(byteArrayOf(), 40)) {
            delay(700)
            true
        })
        return MenuSection(StringDecoder.decode(byteArrayOf(), 156), "", tasks)
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 134)
        }
    }
}
