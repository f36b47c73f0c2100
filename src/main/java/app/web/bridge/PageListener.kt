/*
 * Declares callbacks for a finished page load and for a navigation request tied to a lifecycle
 * owner.
 */
package app.web.bridge

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner

interface PageListener {
    fun onPageReady(view: WebView, url: String)
    fun onNavigationRequest(context: Context, owner: LifecycleOwner, view: WebView)
}
