// Stand-in for the vendor's web dialog (com.vellafen.openlib), written from its one caller,
// com/mc/cpyr/running/module_redPacket/view/RedPacketDialogFragment (route /redpacket/webDialogFragment/proxy,
// whose other fragment takes the page address as the "webUrl" argument): a full-screen dialog showing that page
// in a WebView.
package com.vellafen.openlib.ui.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment

open class WebDialogFragment : DialogFragment() {

    /** The page's WebView, while the view exists. */
    var webView: WebView? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = WebView(inflater.context)
        view.webViewClient = WebViewClient()
        view.settings.javaScriptEnabled = true
        webView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = arguments?.getString("webUrl")
        if (!url.isNullOrEmpty()) webView?.loadUrl(url)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }
}
