/*
 * Configures a WebView for a screen, attaches clients that turn its navigation events into four
 * observable values, and loads a native ad into a container. Callbacks publish loading, readiness,
 * title and progress through post, so observers receive them asynchronously. URLs that fail the
 * prefix check, and downloads, leave the WebView as intents started from the application context.
 * applySettings and setupClients must run before loadUrl, or the first page's events never reach
 * the live values.
 */
package app.webview.browser

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.cache.util.AppContextHolder
import ad.loader.bridge.AdLoader
import app.ad.nativead.model.AdResult
import ad.state.model.AdSlotInfo
import app.router.config.host.ViewGroupHostFactory
import app.cache.log.LogWrapper
import app.base.ui.ApiViewModel
import app.ui.delegate.BannerItemDelegate
import app.util.security.crypto.strings.StringDecoder
import app.util.crypto.StringDecryptor
import lib.livedata.LiveValue

class BrowserViewModel : ApiViewModel() {

    val title = LiveValue<String>()
    val loading = LiveValue<Boolean>()
    val progress = LiveValue<Int>()
    /**
     * Set true when any page starts and false only when a main-frame request fails, so errors in
     * images or scripts leave it true.
     */
    val pageReady = LiveValue<Boolean>()

    /**
     * Written only when shouldOverrideUrlLoading keeps a link inside the WebView; loadUrl and
     * redirects the WebView follows itself do not update it.
     */
    var currentUrl: String? = null

    fun applySettings(webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_DEFAULT
            allowFileAccess = true
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            defaultTextEncodingName = StringDecoder.decode(byteArrayOf(), 148)
            domStorageEnabled = true
        }

        // Keeps network images allowed alongside loadsImagesAutomatically, so remote images on the
        // page still load.
        webView.settings.blockNetworkImage = false

        // mixedContentMode exists only from Lollipop, so older devices keep their default
        // mixed-content handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    fun setupClients(webView: WebView) {
        webView.webViewClient = object : WebViewClient() {
            // URLs with one of the two prefixes stay in the WebView; anything else is handed to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                LogWrapper.log(
                    StringDecryptor.decode(byteArrayOf(), 140),
                    StringDecryptor.decode(byteArrayOf(), 26) + url
                )
                // With no view or URL there is nothing to test, so the default decision applies
                // and currentUrl is left unchanged.
                if (view == null || url == null) return super.shouldOverrideUrlLoading(view, url)

                val matchesFirstPrefix = url.startsWith(StringDecoder.decode(byteArrayOf(), 26))
                val matchesSecondPrefix = url.startsWith(StringDecryptor.decode(byteArrayOf(), 251))

                return if (matchesFirstPrefix || matchesSecondPrefix) {
                    currentUrl = url
                    super.shouldOverrideUrlLoading(view, url)
                } else {
                    try {
                        val intent = Intent(StringDecryptor.decode(byteArrayOf(), 62), Uri.parse(url))
                        // The intent is started from the application context rather than an
                        // activity, and Android needs this flag to start an activity from a
                        // non-activity context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        AppContextHolder.context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    true
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                LogWrapper.log(
                    StringDecryptor.decode(byteArrayOf(), 68),
                    StringDecoder.decode(byteArrayOf(), 187)
                )
                loading.post(true)
                pageReady.post(true)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                LogWrapper.log(
                    StringDecoder.decode(byteArrayOf(), 154),
                    StringDecoder.decode(byteArrayOf(), 118)
                )
                loading.post(false)
                view?.let { title.post(it.title) }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // WebResourceError's errorCode and description exist only from API level M, so the
                // failure is logged only on those devices.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    LogWrapper.log(
                        StringDecryptor.decode(byteArrayOf(), 220),
                        "${StringDecoder.decode(byteArrayOf(), 33)}${error?.errorCode} ${error?.description}"
                    )
                }
                // Sub-resource failures are ignored here; only a failed main document marks the
                // page as not ready.
                if (request?.isForMainFrame == true) {
                    pageReady.post(false)
                }
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Values arrive from 0 to 100 as the page loads and are forwarded unchanged.
                progress.post(newProgress)
            }
        }

        // Downloads are never saved by the WebView; each one is passed to openUrlExternally.
        webView.setDownloadListener(object : DownloadListener {
            override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
                openUrlExternally(url, userAgent, contentDisposition, mimetype, contentLength)
            }
        })
    }

    /**
     * Maps a size choice to a percentage, for example 1 gives 120 and 2 gives 140, while 0,
     * negative or any other value resets to the normal 100.
     */
    fun applyTextSize(webView: WebView, size: Int) {
        webView.settings.textZoom = when (size) {
            1 -> 120
            2 -> 140
            else -> 100
        }
    }

    fun loadUrl(webView: WebView, url: String) {
        webView.loadUrl(url)
    }

    fun showBanner(activity: FragmentActivity, container: FrameLayout) {
        val placementId: String = StringDecoder.decode(byteArrayOf(), 181)
        // The ad is drawn into the given container, and the result is routed to onBannerLoaded
        // once the load completes.
        AdLoader.Companion.getInstance().loadNativeAd(
            placementId,
            ViewGroupHostFactory.create(container),
            activity,
            BannerItemDelegate(),
            360,
            0
        ) { onBannerLoaded(it) }
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 97)
        }

        fun onBannerLoaded(result: AdResult<AdSlotInfo>) {
        }

        /**
         * Sends only the URL to another app as a view-style intent with an added category; when no
         * app matches, the error is printed and the download does not happen.
         */
        fun openUrlExternally(
            url: String?,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long
        ) {
            try {
                val intent = Intent(StringDecoder.decode(byteArrayOf(), 136), Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addCategory(StringDecoder.decode(byteArrayOf(), 15))
                AppContextHolder.context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
