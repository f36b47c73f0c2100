/*
 * Tracks whether the current main-frame load failed and reports finished pages to subclasses and
 * to an optional PageListener. The error callbacks set the flag, and the URL-override callbacks
 * clear it as a new navigation starts. onPageFinished then passes the flag to onPageReady before
 * it notifies the listener.
 */
package app.web.bridge

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class BaseWebViewClient(
    @JvmField var listener: PageListener?
) : WebViewClient() {

    /**
     * Holds 1 after a load error and 0 otherwise. hasError treats any nonzero value as an error.
     */
    @JvmField
    var errorFlag = 0

    fun setError(shouldError: Boolean) {
        errorFlag = if (shouldError) 1 else 0
    }

    fun hasError(): Boolean = errorFlag != 0

    open fun onPageReady(view: WebView?, url: String?, hasError: Boolean) {}

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // A null view or URL skips both onPageReady and the listener.
        if (view == null || url == null) return
        onPageReady(view, url, hasError())
        listener?.onPageReady(view, url)
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        setError(true)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        setError(false)
        return if (view == null || url == null) true
        else super.shouldOverrideUrlLoading(view, url)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Only main-frame failures mark the page as failed, so errors for subresources leave the
        // flag unchanged.
        if (request.isForMainFrame) {
            super.onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString())
            setError(true)
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        setError(false)
        return super.shouldOverrideUrlLoading(view, request)
    }
}
