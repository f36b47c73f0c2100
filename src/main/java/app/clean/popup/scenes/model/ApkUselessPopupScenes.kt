/*
 * Finds APK files to offer for cleanup and deletes them when asked. checkUselessApk scans media
 * files, keeps those that pass the install-or-age test and sorts them by size, largest first. It
 * stores the result in a shared atomic reference and writes a label with the highlighted count
 * onto the scene. canShow reads that reference, so a scan must run before the popup can qualify.
 * The second task from getConfig calls cleanUselessApk, which deletes the stored files, clears the
 * reference and writes a note and footer with the freed size.
 */
package app.clean.popup.scenes.model

import android.graphics.Color
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.cache.util.AppContextHolder
import com.base.common.lib.util.tools.AppUtils
import app.cache.util.FileUtils
import app.core.util.StorageUtils
import app.util.SpanFormatter
import app.data.room.BackgroundTask
import app.data.room.ChatMessage
import app.data.room.MediaItem
import app.data.room.MenuSection
import tz.scenes.popup.manager.PopupScene
import app.ui.grid.GridFragment
import app.common.event.MediaFileHelper
import app.crash.report.LogHelper2
import app.auth.settings.ResultCallback
import com.guard.strings.core.decoder.StringDecoder
import com.guard.strings.core.decoder.StringDecoder2

class ApkUselessPopupScenes : PopupScene() {

    // 线程安全
    private val apkInfoList = AtomicReference<List<MediaItem>>()

    override suspend fun evaluate(payload: Any?): Boolean {
        return checkUselessApk()
    }

    /**
     * Runs on the IO dispatcher and always returns true once the scan finishes. Its useful results
     * are the side effects on the stored list and the scene label.
     */
    suspend fun checkUselessApk(): Boolean = withContext(Dispatchers.IO) {

        val mediaList = MediaFileHelper.scanMediaFiles()
            .filter {
                val isInstalled = AppUtils.isInstalled(AppContextHolder.requireApplication(), AppUtils.archivePackageName(AppContextHolder.requireApplication(), it.url))
                // Milliseconds from the item's duration value to now. The cutoff below is 3 days,
                // or 259,200,000 ms.
                val elapsed = System.currentTimeMillis() - it.duration
                LogHelper2.logInfo(
                    StringDecoder2.decode(byteArrayOf(), 24),
                    StringDecoder2.decode(byteArrayOf(), 33) + isInstalled + StringDecoder.decode(byteArrayOf(), 70) + elapsed
                )
                // keep APKs whose app is installed or that are older than three days
                isInstalled || elapsed > 3 * 24 * 60 * 60 * 1000L
            }
            .sortedWith(ApkTimeComparator())

        // 设置apk信息列表（线程安全）
        apkInfoList.set(mediaList)

        // Reads back the stored list rather than mediaList, so the count reflects whatever the
        // reference holds at this point.
        val cachedList = getCachedApkInfos()

        val count = cachedList?.size ?: 0
        val countStr = count.toString()
        // Colours every occurrence of the count string in the label. For example, five cached
        // items put a highlighted "5" in the text.
        val label = SpanFormatter.highlightAll(
            StringDecoder2.decode(byteArrayOf(), 52) + countStr + StringDecoder.decode(byteArrayOf(), 130),
            arrayOf(countStr),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 159)), false
        )

        getScene().label = label
        return@withContext true
    }


    suspend fun cleanUselessApk() {
        withContext(Dispatchers.IO) {
            var totalCleanedSize = 0L

            // Works only on the list stored by the last scan. With no stored list nothing is
            // deleted and the total stays 0.
            getCachedApkInfos()?.forEach { apkInfo ->
                if (FileUtils.delete(apkInfo.url)) {
                    // Adds a file's size only when its delete call reports success, so the footer
                    // counts only freed files.
                    totalCleanedSize += apkInfo.size
                }
            }
            // Clearing the list keeps canShow false until checkUselessApk runs again.
            apkInfoList.set(null)
            val cleanedSizeCleaned = StorageUtils.formatSize(totalCleanedSize).toString()
            val footerText = StringDecoder.decode(byteArrayOf(), 44) + cleanedSizeCleaned +
                StringDecoder2.decode(byteArrayOf(), 102)
            getScene().note = StringDecoder2.decode(byteArrayOf(), 250)
            getScene().footer = SpanFormatter.highlightAll(
                footerText,
                arrayOf(cleanedSizeCleaned),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 98)), false
            )
        }
    }

    fun getCachedApkInfos(): List<MediaItem>? {
        return apkInfoList.get()
    }

    /**
     * Requires at least 3 cached items. For example, two matching APKs keep the popup from
     * showing.
     */
    override fun canShow(payload: Any?): Boolean {
        // 线程安全判断
        return (getCachedApkInfos()?.size ?: 0) >= MIN_USELESS_APK_COUNT
    }

    override fun createScene(): ChatMessage = ChatMessage(
        1,
        StringDecoder2.decode(byteArrayOf(), 113),
        StringDecoder2.decode(byteArrayOf(), 10),
        "",
        StringDecoder.decode(byteArrayOf(), 67),
        StringDecoder.decode(byteArrayOf(), 40),
        StringDecoder.decode(byteArrayOf(), 126),
        StringDecoder.decode(byteArrayOf(), 238),
        "",
    ).apply {
        position = 18
    }

    override fun findFragmentLazy(callback: ResultCallback<Fragment, Boolean>): Fragment {
        return GridFragment.FACTORY.create(callback)
    }

    override fun getConfig(): MenuSection {
        // Only the second task does real work by calling cleanUselessApk. Each task then waits 700
        // ms and reports true.
        val tasks = ArrayList<BackgroundTask>()
        tasks.add(BackgroundTask(StringDecoder2.decode(byteArrayOf(), 203)) {
            delay(700.toLong())
            true
        })
        tasks.add(BackgroundTask(StringDecoder.decode(byteArrayOf(), 162)) {
            cleanUselessApk()
            delay(700.toLong())
            true
        })
        tasks.add(BackgroundTask(StringDecoder.decode(byteArrayOf(), 102)) {
            delay(700.toLong())
            true
        })
        return MenuSection(StringDecoder2.decode(byteArrayOf(), 250), "", tasks)
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 144)
        }

        /**
         * Threshold used by canShow for the number of cached APKs.
         */
        private const val MIN_USELESS_APK_COUNT = 3
    }
}
