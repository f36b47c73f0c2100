/*
 * Configures a WebView and publishes its loading, progress and URL state to observers as LiveData
 * holding Resource values. setupWebView installs one of two BaseWebViewClient subclasses, a
 * download handler and a chrome client. The chrome client reports progress, runs injectScript once
 * a page reaches 100, and stores the page's file-chooser callback before opening a picker. The
 * hosting activity must forward its results to onActivityResult, which hands the picked Uri, or
 * null, to that stored callback and then clears it. loadUrl loads whatever URL setUrl last stored,
 * so setUrl has to run first.
 */
package app.web.bridge

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.log.Logger
import app.cache.util.AppContextHolder
import app.core.base.common.util.platform.activity.findActivity
import app.core.base.common.util.result.Resource
import app.navigation.UriOpener
import app.util.security.crypto.strings.StringDecoder
import app.util.crypto.StringDecryptor
import java.util.Locale
import common.function.Consumer

class WebViewHelper : ViewModel() {

    /**
     * Passed to startActivityForResult and checked again in onActivityResult, so a successful
     * result only reaches the file callback when it carries this code.
     */
    private val requestCode = 0x9001
    /**
     * Holds at most one pending chooser callback; a new chooser replaces it, and onActivityResult
     * clears it after delivering a result or a cancellation.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private val loadingState = MutableLiveData<Resource<Boolean>>(
        Resource.Success(true)
    )
    /**
     * Observers see this Error until the chrome client reports the first progress value.
     */
    private val progressState = MutableLiveData<Resource<Int>>(
        Resource.Error(
            StringDecryptor.decrypt2(
                byteArrayOf(), 53
            )
        )
    )
    /**
     * Stays an Error until setUrl stores a Success, and loadUrl reads the URL from this state.
     */
    private val urlState = MutableLiveData<Resource<String>>(
        Resource.Error(
            StringDecryptor.decrypt2(
                byteArrayOf(), 25
            )
        )
    )
    /**
     * Scheme names are compared in lowercase by PageClient, and the list built here has no
     * entries.
     */
    private val allowedSchemes = listOf(*arrayOf<String>())

    fun getLoading(): MutableLiveData<Resource<Boolean>> {
        return loadingState
    }

    fun getProgress(): MutableLiveData<Resource<Int>> {
        return progressState
    }

    fun getUrlState(): MutableLiveData<Resource<String>> {
        return urlState
    }

    /**
     * LiveData.setValue must be called on the main thread.
     */
    fun setUrl(url: String) {
        urlState.setValue(Resource.Success(url))
    }

    fun getAllowedSchemes(): List<String> {
        return allowedSchemes
    }

    fun loadUrl(webView: WebView) {
        // getWebViewClient only exists from API 26, so on older devices the client's error flag is
        // left as it was.
        if (Build.VERSION.SDK_INT >= 26) {
            val client = webView.getWebViewClient()
            if (client is BaseWebViewClient) {
                client.setError(false)
            }
        }
        val res = urlState.getValue()
        // A missing state or null URL leaves the WebView untouched.
        if (res != null) {
            val url = res.data
            if (url != null) {
                webView.loadUrl(url)
            }
        }
    }

    fun setupWebView(
        webView: WebView,
        url: String?,
        listener: PageListener?,
        useUrlFilter: Boolean
    ) {
        val config = webView.getSettings()
        val settings = webView.getSettings()
        settings.setBlockNetworkImage(false)
        config.setJavaScriptEnabled(true)
        config.setDomStorageEnabled(true)
        // Cache mode 2 is WebSettings.LOAD_NO_CACHE, so pages are always fetched from the network.
        config.setCacheMode(2)
        if (Build.VERSION.SDK_INT >= 21) {
            config.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
        // With useUrlFilter each navigation goes through UriOpener; otherwise PageClient decides
        // by scheme.
        val client: WebViewClient =
            if (useUrlFilter) UrlWebClient(listener) else PageClient(listener)

        val cl = object : WebChromeClient() {
            override fun onProgressChanged(
                view: WebView,
                progress: Int
            ) {
                // Only exactly 100 becomes Success and triggers injectScript with the url passed
                // to setupWebView; for example, 40 is published as Progress(40).
                if (progress == 100) {
                    getProgress().setValue(Resource.Success(Integer.valueOf(100)))
                    injectScript(url, view)
                } else {
                    getProgress().setValue(Resource.Progress(Integer.valueOf(progress)))
                }
                super.onProgressChanged(view, progress)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ): Boolean {
                this@WebViewHelper.filePathCallback = filePathCallback

                // Each !! throws NullPointerException if the WebView, its context or the found
                // activity is null.
                val activity = webView!!.getContext()!!.findActivity()!!

                launchFileChooser(activity)
                // The chooser request counts as handled even when no picker could be started.
                return true
            }
        }

        webView.setWebViewClient(client)
        webView.setDownloadListener(DownloadHandler())
        webView.setWebChromeClient(cl)
    }

    /**
     * Returns true only when it performed a back navigation, so the caller can fall back to its
     * default back handling.
     */
    fun goBackIfPossible(webView: WebView?): Boolean {
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
            return true
        }

        return false
    }

    /**
     * Builds the picker intent from decoded action, category and MIME type. If starting the
     * chooser throws, a short toast is shown and false is returned, while the stored file callback
     * stays set.
     */
    fun launchFileChooser(activity: Activity): Boolean {
        val intent = Intent(
            StringDecoder.decode(
                byteArrayOf(), 64
            )
        )
        intent.addCategory(
            StringDecryptor.decrypt2(
                byteArrayOf(), 98
            )
        )
        intent.setType(
            StringDecoder.decode(
                byteArrayOf(), 170
            )
        )

        try {
            activity.startActivityForResult(
                Intent.createChooser(
                    intent, StringDecoder.decode(
                        byteArrayOf(), 204
                    )
                ), requestCode
            )
            return true
        } catch (ex: Exception) {
            val context = AppContextHolder.ToastConfig.context()
            val toast = Toast.makeText(context, StringDecryptor.decrypt2(
                byteArrayOf(), 26), Toast.LENGTH_SHORT)
            toast.show()
            return false
        }
    }

    private fun injectScript(script: String?, webView: WebView) {
        // A null or empty script does nothing. A script lacking the decoded prefix gets another
        // decoded prefix added in front of it.
        if (!script.isNullOrEmpty()) {
            val normalized = if (!script.startsWith(
                    StringDecryptor.decrypt2(
                        byteArrayOf(), 12
                    )
                )
            ) StringDecoder.decode(
                byteArrayOf(), 130
            ) + script else script
            webView.evaluateJavascript(
                normalized,
                object : ValueCallback<String> {
                    // Runs when evaluation finishes and logs a decoded label together with the URL
                    // state, ignoring the script's returned value.
                    override fun onReceiveValue(value: String?) {
                        Logger.log(
                            StringDecryptor.decrypt2(
                                byteArrayOf(), 187
                            ) + getUrlState()
                        )
                    }
                })
        }
    }

    fun onActivityResult(
        requestCode: Int, resultCode: Int,
        data: Intent?
    ) {
        // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED. An OK result with another request
        // code keeps the callback, while a cancel clears it whatever the code.
        if (resultCode == -1) {
            if (requestCode == this.requestCode) {
                if (filePathCallback != null) {
                    var result: Uri? = null
                    if (data != null && resultCode == -1) {
                        result = data.getData()
                    }
                    val cb = filePathCallback!!
                    // If the intent has no data Uri, the callback receives null instead of an
                    // array.
                    cb.onReceiveValue(result?.let { arrayOf<Uri>(it) })
                }
                filePathCallback = null
            }
        } else if (resultCode == 0) {
            if (filePathCallback != null) {
                val cb = filePathCallback!!
                cb.onReceiveValue(null)
            }
            filePathCallback = null
        }
    }

    /**
     * Turns the page-ready signal into loading state: Success(true) on a clean load, or an Error
     * flagged true when the base client reports an error.
     */
    inner class PageClient(listener: PageListener?) : BaseWebViewClient(listener) {
        override fun onPageReady(
            view: WebView?,
            url: String?,
            error: Boolean
        ) {
            super.onPageReady(view, url, error)
            if (!error) {
                getLoading().setValue(Resource.Success(true))
            } else {
                getLoading().setValue(
                    Resource.Error(
                        StringDecryptor.decrypt2(
                            byteArrayOf(), 225
                        ), true
                    )
                )
            }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean {
            // Returning false lets the WebView load the URL and true stops it. A null view or URL
            // is stopped, and a URL without a scheme is loaded.
            if (view != null && url != null) {
                val scheme = Uri.parse(url).scheme
                if (scheme != null) {
                    val lowerScheme = scheme.lowercase(Locale.getDefault())
                    // Only allowed schemes are loaded inside the WebView.
                    return !getAllowedSchemes().contains(lowerScheme)
                }
                return false
            }
            return true
        }
    }

    inner class UrlWebClient(listener: PageListener?) :
        BaseWebViewClient(listener) {

        /**
         * The holder is the consumer that UriOpener calls, so after openUrl it records whether a
         * web Uri was passed on.
         */
        private val urlFilterHolder = UrlFilter()
        private val urlFilter = UriOpener(this.urlFilterHolder)

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean {
            if (view != null && url != null) {
                // Cleared before each URL so a flag left by the previous navigation cannot carry
                // over.
                this.urlFilterHolder.reset()
                val res = this.urlFilter.openUrl(url)
                // Only a nonzero openUrl result with the flag set falls through to the base
                // client. For example, a result of 0 stops the load even when the flag is set.
                if (res == 0 || !this.urlFilterHolder.isBlocked()) {
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
            return true
        }

        inner class UrlFilter : Consumer<Uri?> {
            private var blocked = false

            fun reset() {
                blocked = false
            }

            fun isBlocked(): Boolean {
                return blocked
            }

            /**
             * Stores whatever UriOpener.isWebUri reports for the Uri, overwriting any earlier
             * value.
             */
            override fun accept(uri: Uri?) {
                blocked = urlFilter.isWebUri(uri)
            }
        }
    }
}
