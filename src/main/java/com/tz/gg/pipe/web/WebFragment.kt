/*
 * Hosts a WebView page whose settings come from a route config, with back handling, an optional
 * interrupt listener and a one-time scroll report. onActivityCreated reads a WebRouter.WebConfig,
 * lets it fill the public fields, and asks an optional WebViewInterruptServer for the PageListener
 * that matches interruptKey. It then hands the fields and listener to the activity-scoped
 * WebViewHelper and loads url. onInit registers the back callback, which tries to go back in the
 * WebView through the helper before finishing the host page.
 */
package com.tz.gg.pipe.web

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.base.core.common.page.fragment.BackPressHost
import app.base.ui.BaseBindingFragment
import app.base.core.common.page.fragment.route.RouteEntry
import app.base.service.ServiceHub
import app.base.log.Logger
import app.router.RouteBuilder
import app.util.crypto.text.codec.StringDecoder
import app.util.crypto.StringDecryptor
import app.web.bridge.page.databinding.FragmentWebBinding
import app.navigation.Router
import app.web.bridge.WebRouter
import app.web.bridge.WebViewHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.us.DoIProvider2
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.ScreenUtils
import java.util.concurrent.atomic.AtomicBoolean

@Route(path = "/pipe/sense/web")
class WebFragment : BaseBindingFragment<FragmentWebBinding>() {

    /**
     * These fields are read only after config.applyToFragment(this) has run, so any values the
     * config assigns take effect.
     */
    @JvmField
    var url: String = ""
    @JvmField
    var pageTitle: String = ""
    @JvmField
    var interruptKey: String = StringDecoder.decode(byteArrayOf(), 220)
    @JvmField
    var interruptEnabled: Boolean = false

    /**
     * Latch for the scroll report: once it is true, the listener never reports again for this
     * fragment instance.
     */
    private val scrollTriggered = AtomicBoolean(false)

    // Lazy ensures it is created only once, on first access, scoped to the host activity.
    private val viewModel: WebViewHelper by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(WebViewHelper::class.java)
    }
    private var interruptServer: WebViewInterruptServer? = null

    // Back handling: system back goes through WebViewHelper first
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // When the helper returns false, the callback turns itself off so later back presses
            // skip it, and asks a BackPressHost activity to finish the page in its own scope.
            if (!viewModel.goBackIfPossible(binding.webView)) {
                isEnabled = false
                // Hand the back press over to the host activity
                Logger.log(StringDecryptor.decode(byteArrayOf(), 108))
                (activity as? BackPressHost)?.let { host ->
                    host.scope.launch { host.finishPage() }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // With no config the method returns here, so binding.viewModel stays unset and nothing is
        // loaded.
        val config = RouteEntry.get<WebRouter.WebConfig>(ServiceHub.getInstance(), StringDecoder.decode(byteArrayOf(), 130)) ?: return
        config.applyToFragment(this)

        (RouteBuilder.getInstance().build(StringDecryptor.decode(byteArrayOf(), 5)).navigation() as? WebViewInterruptServer)
            ?.let { interruptServer = it }

        binding.viewModel = viewModel

        // Fall back to the default interrupt key
        if (interruptKey.isEmpty()) interruptKey = StringDecryptor.decode(byteArrayOf(), 13)
        val listener = interruptServer?.getInterrupt(interruptKey)

        // The WebView is set up before any URL is loaded, so the title, listener and interrupt
        // flag apply from the first page on.
        viewModel.setupWebView(binding.webView, pageTitle, listener, interruptEnabled)
        listener?.onNavigationRequest(requireActivity(), requireActivity(), binding.webView)
        viewModel.setUrl(url)

        // Refresh goes through the helper, while the first load below calls the WebView directly.
        binding.homeRefreshItem.setOnClickListener {
            viewModel.loadUrl(binding.webView)
        }

        binding.webView.loadUrl(url)

        setupScrollListener()
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // The fragment is the lifecycle owner, so the dispatcher drops this callback when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWebBinding {
        return FragmentWebBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Exceptions from stopping or destroying the WebView are swallowed so view teardown still
        // completes.
        try {
            binding.webView.apply {
                stopLoading()
                destroy()
            }
        } catch (_: Exception) {}
    }

    private fun setupScrollListener() {
        // View.setOnScrollChangeListener needs API 23, so older devices never send the report.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Reports the page once, after it is scrolled past two thirds of the screen height
            @Suppress("DEPRECATION")
            binding.webView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                if (!scrollTriggered.get() && scrollY >= (ScreenUtils.getScreenSize(activity)[1] * 2 / 3)) {
                    (Router.navigate(StringDecoder.decode(byteArrayOf(), 81)) as DoIProvider2?)
                        ?.accept(this.url)
                    // The flag is set even when no provider is found, so the report is never
                    // retried.
                    scrollTriggered.set(true)
                }
            }
        }
    }
}
