/*
 * Checks each download-complete broadcast against the ids Downloader recorded, and opens each
 * matched file once with an app for its MIME type.
 */
package app.download.web

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/** Receives the system's "download complete" events for [Downloader]'s downloads and opens the file. */
class EventReceiver(private val context: Context) : BroadcastReceiver() {

    fun register() {
        context.applicationContext.registerReceiver(this, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        // Uses the same lock Downloader takes when adding ids; remove is false for downloads it
        // did not start.
        val ours = synchronized(Downloader.pending) { Downloader.pending.remove(id) }
        if (!ours) return
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri = manager.getUriForDownloadedFile(id) ?: return
        val view = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, manager.getMimeTypeForDownloadedFile(id))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // NEW_TASK is required when starting outside an activity, and the grant lets the viewer
        // read the content URI.
        context.startActivity(view)
    }
}
