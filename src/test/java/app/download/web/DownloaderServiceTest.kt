/*
 * Gets the downloader through its ARouter route and asks it to download a URL. It then checks,
 * through Robolectric's shadow DownloadManager, that exactly one request was made and that its URI
 * ends with the file name.
 */
package app.download.web

import android.app.DownloadManager
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.pipe.web.IDownloader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The web pages' downloader, opened by its route /extsrv/downloader, hands the file to the system's DownloadManager. */
@RunWith(RobolectricTestRunner::class)
class DownloaderServiceTest {

    @Test
    fun routeDownloadsThroughDownloadManager() {
        val downloader = ARouter.getInstance().build("/extsrv/downloader").navigation() as IDownloader
        downloader.download("http://127.0.0.1/files/game.apk")

        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java))
        assertEquals(1, manager.requestCount)
        // Downloader.pending holds the enqueued request ids; single() fails unless there is
        // exactly one.
        assertEquals("game.apk", shadowOf(manager.getRequest(Downloader.pending.single())).uri.lastPathSegment)
    }
}
