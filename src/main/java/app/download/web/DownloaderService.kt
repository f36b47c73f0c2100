/*
 * Registers an IDownloader implementation under an ARouter route. Init creates and registers one
 * EventReceiver, and download passes each URL to Downloader.
 */
package app.download.web

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.web.IDownloader

@Route(path = "/extsrv/downloader")
class DownloaderService : IDownloader {
    lateinit var downloader: EventReceiver


    override fun init(context: Context?) {
        if (context != null) {
            // The isInitialized guard stops repeated init calls from creating or registering a
            // second receiver. A null context is ignored.
            if (!::downloader.isInitialized) {
                downloader = EventReceiver(context)
                downloader.register()
            }
        }
    }



    override fun download(url: String) {

        Downloader.startDownload(url)
    }

}
