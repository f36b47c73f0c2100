/*
 * Receives WebView download requests and passes usable URLs to an IDownloader that is resolved
 * through Router on first use. It logs instead of downloading when the URL is null or empty, the
 * length is zero, or no downloader resolves.
 */
package app.web.bridge

import android.webkit.DownloadListener
import app.util.crypto.text.codec.StringDecoder
import app.util.crypto.StringDecryptor
import app.sdk.kit.runtime.support.log.Logger
import app.navigation.core.impl.launcher.Router
import com.tz.gg.pipe.web.IDownloader

class DownloadHandler : DownloadListener {
    @JvmField
    val downloaderLazy: Lazy<IDownloader?> = lazy {
        Router.getInstance().build(StringDecryptor.decrypt(byteArrayOf(), 147))
            .navigation() as? IDownloader
    }
    val downloader get() = downloaderLazy.value

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        if (url.isNullOrEmpty()) {
            Logger.e(StringDecryptor.decrypt(byteArrayOf(), 118))
            return
        }
        // Only a length of exactly zero is rejected, so negative lengths still reach the
        // downloader.
        if (contentLength == 0L) {
            Logger.e(StringDecryptor.decrypt(byteArrayOf(), 221))
            return
        }
        if (downloader != null) {
            Logger.d(StringDecryptor.decrypt(byteArrayOf(), 245) + url + "]")
            downloader?.download(url)
        } else {
            Logger.e(StringDecoder.decode(byteArrayOf(), 227))
        }
    }
}
