/*
 * Hosts a full-screen in-app browser that loads the URL passed in the launching Intent and shows
 * its title, loading progress and an error view with tap-to-reload. Companion startActivity writes
 * title, URL and launch source as extras and stores an optional destroy callback; initViews reads
 * them back and hands the WebView to BrowserViewModel for settings, clients, loading and a banner.
 * The view model's LiveData then drives the title bar, progress bar and error view. On destroy the
 * WebView is detached and destroyed, and the stored callback is called once with true and then
 * cleared.
 */
package c.olb.us

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.auth.settings.Consumer as ValueConsumer
import app.fragment.navigation.RequestConfig
import app.cache.log.LogWrapper
import app.core.lib.tools.log.error
import app.core.lib.tools.log.warn
import app.ui.binding.BindingDialogFragment
import app.cache.util.WindowHelper
import app.news.hot.fragment.LayoutIds
import app.webview.browser.BrowserViewModel
import app.core.news.hot.databinding.ActivityFunkBinding
import app.news.hot.widget.HotWidgetUpdater
import app.util.crypto.string.decoder.StringDecoder
import app.util.crypto.StringDecryptor
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider

/**
 * Web page screen: a WebView with a title bar, a progress bar, an error view and an ad container.
 */
class FunkEE : BindingDialogFragment<ActivityFunkBinding, BrowserViewModel>() {

    private var title: String = ""
    private var url: String = ""

    /**
     * Defaults to 0 when there is no Intent or the extra is missing; only the value 2 changes
     * behaviour here.
     */
    private var launchSource: Int = 0

    override fun createViewModel(): BrowserViewModel {
        return ViewModelProvider(this).get(BrowserViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.ACTIVITY_FUNK
    }

    override fun initData() {
        // On each emission the current value from getCacheSize is applied to the WebView through
        // applyTextSize, so a settings change updates a page that is already open.
        RequestConfig.instance.listeners.observe(this) { _ ->
            val browserSettings = RequestConfig.instance.getCacheSize()

            viewModel.applyTextSize(binding.webView, browserSettings)
        }

        viewModel.title.observe(this) { showTitle(it) }
        viewModel.loading.observe(this) { setProgressVisible(it) }
        viewModel.progress.observe(this) { setProgressValue(it) }
        // pageReady true hides the error view and false shows it; see setEmptyViewVisible.
        viewModel.pageReady.observe(this) { setEmptyViewVisible(it) }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        title = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 203)) ?: ""
        url = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 38)) ?: ""
        launchSource = intent?.getIntExtra(StringDecoder.decode(byteArrayOf(), 152), 0) ?: 0


        LogWrapper.error(
            StringDecoder.decode(byteArrayOf(), 56),
            StringDecoder.decode(byteArrayOf(), 4) + title + StringDecoder.decode(byteArrayOf(), 82) + url +
                    StringDecryptor.decode(byteArrayOf(), 141) + launchSource
        )

        // An empty URL ends the screen before any WebView setup, title binding, loading or banner
        // request.
        if (url.isEmpty()) {
            LogWrapper.warn(StringDecoder.decode(byteArrayOf(), 181), StringDecoder.decode(byteArrayOf(), 250))
            finish()
            return
        }


        binding.titleView.text = title

        // Launch source 2 resets the hot widget's state and refreshes the widget
        if (launchSource == 2) {
            // An empty title is passed to the widget before the update so the refresh does not
            // reuse the previous title.
            HotWidgetProvider.setTitle("")
            HotWidgetUpdater.update()
        }

        val webView = binding.webView

        // Settings and clients are applied before loadUrl so the first page load already uses
        // them.
        viewModel.applySettings(webView)

        viewModel.setupClients(webView)

        // Start loading
        viewModel.loadUrl(binding.webView, url)

        viewModel.showBanner(this, binding.adContainer)
    }

    override fun initListeners() {
        val window = window
        WindowHelper.makeStatusBarTransparent(window)

        // From API 23 the layout extends under the status bar and the status bar uses dark icons,
        // which goes with the transparent bar set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.let {
                it.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            }
        }


        // Starts hidden; from then on the pageReady observer controls its visibility.
        binding.errorLayout.emptyView.visibility = View.GONE

        binding.backButton.setOnClickListener { v -> goBackOrFinish() }
        binding.closeButton.setOnClickListener { v -> finish() }
        // Reloads the page the view model last recorded, falling back to the launch URL when
        // currentUrl is null.
        binding.errorLayout.emptyView.setOnClickListener { v -> viewModel.loadUrl(binding.webView, viewModel.currentUrl ?: url) }
    }

    private fun setProgressVisible(isShow: Boolean) {
        if (isShow) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    private fun setEmptyViewVisible(isShow: Boolean) {
        if (isShow) {
            binding.errorLayout.emptyView.visibility = View.GONE
        } else {
            binding.errorLayout.emptyView.visibility = View.VISIBLE
        }
    }

    private fun setProgressValue(integer: Int) {
        binding.progressBar.progress = integer
    }

    /**
     * A null title is ignored, so the title from the Intent stays visible.
     */
    private fun showTitle(title: String?) {
        if (title != null) {
            binding.titleView.text = title
        }
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }


    /**
     * The WebView is removed from its parent and destroyed before super.onDestroy, then the
     * callback runs.
     */
    override fun onDestroy() {
        // Detach and destroy the WebView before the Activity itself is destroyed
        val parent = binding.webView.parent
        if (parent is ViewGroup) {
            parent.removeView(binding.webView)
        }
        binding.webView.destroy()
        super.onDestroy()

        // Fires once and is cleared, so a later destroy of another instance does not call it
        // again.
        destroyCallback?.accept(true)
        destroyCallback = null
    }

    /**
     * Walks back through the WebView history first and closes the screen only when no history is
     * left; both the back button and system back use this.
     */
    private fun goBackOrFinish() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        goBackOrFinish()
    }

    companion object {

        init {
            // Decoded once when the class is loaded; the results are not used
            StringDecoder.decode(byteArrayOf(), 192)
            StringDecryptor.decode(byteArrayOf(), 253)
            StringDecoder.decode(byteArrayOf(), 220)
            StringDecoder.decode(byteArrayOf(), 85)
        }

        fun startActivity(context: Context, title: String, linkUrl: String, launchSource: Int,
                          destroyCallback: ValueConsumer<Boolean>? = null
        ) {
            val intent = Intent(context, FunkEE::class.java)
            // Starting an Activity from a non-Activity context, such as the widget or application
            // context, requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecryptor.decode(byteArrayOf(), 36), title)
            intent.putExtra(StringDecryptor.decode(byteArrayOf(), 199), linkUrl)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 245), launchSource)
            // Only one callback is held at a time; a second launch before the first screen is
            // destroyed replaces it.
            FunkEE.destroyCallback = destroyCallback
            context.startActivity(intent)
        }

        private var destroyCallback: ValueConsumer<Boolean>? = null
    }
}
