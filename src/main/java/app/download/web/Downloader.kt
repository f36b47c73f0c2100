package app.download.web

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import app.cache.util.AppContextHolder

/** Downloads a web page's file through the system's DownloadManager, into the app's download folder. */
object Downloader {

    /** Ids of the downloads started here, which [EventReceiver] finishes. */
    val pending = mutableSetOf<Long>()

    fun startDownload(url: String) {
        val context = AppContextHolder.context
        val uri = Uri.parse(url)
        val request = DownloadManager.Request(uri)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, uri.lastPathSegment ?: url.hashCode().toString())
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        synchronized(pending) { pending += manager.enqueue(request) }
    }
}
