/*
 * Drives the web fragments and WebPageActivity with a page config handed over the way WebRouter
 * does. handOver leaves the config and asserts that ARouter refuses the fragment WebRouter asks
 * for next. The show helper adds a fragment to a fresh BankInfo host and returns whatever that
 * throws. isRefusedRoute searches an error's cause chain for a HandlerException. The other tests
 * check WebViewHelper directly: its reload view bound to the loading state, its mixed-content
 * setting, and its file-chooser result.
 */
package com.tz.gg.pipe.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.arch.base.android.ui.activity.BankInfo
import app.core.base.common.util.result.Resource
import app.pageweb.WebPageActivity
import app.web.bridge.page.databinding.FragmentWebBinding
import app.web.bridge.WebRouter
import app.web.bridge.WebViewHelper
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The web pages, each handed its page config the way WebRouter hands it over. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Leaves [config] for the page as WebRouter does; the web fragment it then asks for has a hidden route, which ARouter refuses. */
    private fun handOver(config: WebRouter.WebConfig) {
        // The config counts as handed over even though creating the fragment is refused; later
        // routes read it from there.
        val refused = runCatching { WebRouter.createFragment(app, config) }.exceptionOrNull()
        assertTrue(refused is HandlerException)
    }

    /**
     * The host is built inside runCatching, so a failure in setup is returned rather than thrown
     * as well.
     */
    private fun show(fragment: Fragment): Throwable? = runCatching {
        val host = Robolectric.buildActivity(BankInfo::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }.exceptionOrNull()

    /**
     * The refusal may come back wrapped by the fragment or activity machinery, so the whole cause
     * chain is searched.
     */
    private fun Throwable?.isRefusedRoute() = generateSequence(this) { it.cause }.any { it is HandlerException }

    @Test
    fun toolbarShowsTheTitleOfTheHandedOverPage() {
        handOver(WebRouter.WebConfig("https://example.com/help", title = "Help"))

        val toolbar = ARouter.getInstance().build("/pipe/sense/webToolbar").navigation() as WebToolBarFragment
        // The toolbar asks for no refused route, so showing it must not throw at all.
        assertEquals(null, show(toolbar))
        assertEquals("Help", toolbar.binding.toolbar.title)
    }

    @Test
    fun webFragmentsTakeTheirPageAndThenAskForAHiddenRoute() {
        handOver(WebRouter.WebConfig("https://example.com/a", referer = "key", description = "Page A", allowDownload = true))

        // The page fragment applies the config, then asks ARouter for its interrupt server under a hidden path.
        val web = ARouter.getInstance().build("/pipe/sense/web").navigation() as WebFragment
        // The refusal happens after the config is applied, which is why url, title and
        // interruptEnabled are already set in the lines below.
        assertTrue(show(web).isRefusedRoute())
        assertEquals("https://example.com/a", web.url)
        assertEquals("Page A", web.pageTitle)
        assertTrue(web.interruptEnabled)

        // The embedding page injects its arguments and shows the title; the page it embeds has a hidden route.
        val embed = ARouter.getInstance().build("/pipe/sense/web/embed")
            .withString("title", "Embedded").withString("webUrl", "https://example.com/b").navigation() as EmbedWebFragment
        assertTrue(show(embed).isRefusedRoute())
        assertEquals("https://example.com/b", embed.webUrl)
        assertEquals("Embedded", embed.binding.toolbar.title)
    }

    @Test
    fun pageShowsItsReloadViewWhileItsPageFails() {
        val host = Robolectric.buildActivity(BankInfo::class.java).setup().get()
        val binding = FragmentWebBinding.inflate(host.layoutInflater, null, false).apply { lifecycleOwner = host }
        val helper = WebViewHelper()
        binding.viewModel = helper
        // The reload view follows the helper's loading state: visible for Error and gone for
        // Success.
        helper.getLoading().value = Resource.Error("offline", true)
        assertEquals(View.VISIBLE, binding.homeRefreshItem.visibility)
        helper.getLoading().value = Resource.Success(true)
        assertEquals(View.GONE, binding.homeRefreshItem.visibility)
    }

    @Test
    fun pageWebViewRefusesInsecureScriptsOnSecurePages() {
        val view = WebView(app)
        WebViewHelper().setupWebView(view, "https://example.com/a", null, false)
        // Mixed content is allowed only in compatibility mode here, not always.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, view.settings.mixedContentMode)
    }

    @Test
    fun pageWebViewHandsBackNoFileWhenThePickerGivesNone() {
        val view = WebView(Robolectric.buildActivity(BankInfo::class.java).setup().get())
        val helper = WebViewHelper().apply { setupWebView(view, "https://example.com/a", null, false) }
        val picked = mutableListOf<Array<Uri>?>()
        // The chooser callback records whatever it is handed, so both an empty result and a null
        // one can be told apart.
        shadowOf(view).webChromeClient.onShowFileChooser(view, { picked += it }, null)
        // An OK result whose intent carries no data must give the page null, and exactly once.
        helper.onActivityResult(0x9001, Activity.RESULT_OK, Intent())
        assertEquals(listOf<Array<Uri>?>(null), picked)
    }

    @Test
    fun pageActivityTakesTheHandedOverPageThenAsksForItsHiddenContentRoute() {
        val config = WebRouter.WebConfig("https://example.com/terms", title = "Terms", referer = "ref", allowDownload = true)
        // openPage leaves the config and starts the page under its route, a hidden string that ARouter refuses.
        assertTrue(runCatching { WebRouter.openPage(app, config) }.exceptionOrNull().isRefusedRoute())

        val page = Robolectric.buildActivity(WebPageActivity::class.java)
        // setup() fails when the activity asks for its content route, but url, title, subtitle and
        // showTitle are already taken from the handed-over config by then.
        assertTrue(runCatching { page.setup() }.exceptionOrNull().isRefusedRoute())
        assertEquals("https://example.com/terms", page.get().url)
        assertEquals("Terms", page.get().title)
        assertEquals("ref", page.get().subtitle)
        assertTrue(page.get().showTitle)
    }
}
