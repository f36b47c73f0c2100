package app.web.bridge

import android.content.Context
import android.webkit.WebView
import oo0o0O0.oO0o0oOo.o0oo00o_2

interface PageListener {
    fun onPageReady(view: WebView, url: String)
    fun onNavigationRequest(context: Context, owner: o0oo00o_2, view: WebView)
}
