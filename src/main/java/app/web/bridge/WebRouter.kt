/*
 * Opens web pages as activities or fragments. Each call first stores a WebConfig in ServiceHub
 * under a key from StringDecryptor and then navigates to a router path. Because the config is
 * stored before navigation, it is already in ServiceHub when the route is built.
 */
package app.web.bridge

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.tz.gg.pipe.web.WebFragment
import com.tz.gg.pipe.web.WebToolBarFragment
import app.pageweb.WebPageActivity
import app.util.crypto.text.codec.StringDecoder
import app.util.crypto.StringDecryptor
import app.base.service.ServiceHub
import androidx.fragment.app.Fragment
import app.base.ui.nav.RouteNavigator
import app.navigation.core.impl.launcher.Router

object WebRouter {

    init {
        // Decodes two strings up front; the results are not used.
        StringDecoder.decode(byteArrayOf(), 208)
        StringDecoder.decode(byteArrayOf(), 48)
    }

    /**
     * The fields map onto targets under different names: referer becomes subtitle or interruptKey,
     * description becomes cacheKey or pageTitle, and allowDownload becomes showTitle or
     * interruptEnabled.
     */
    data class WebConfig(
        @JvmField var url: String,
        @JvmField var title: String = "",
        @JvmField var referer: String = "",
        @JvmField var description: String = "",
        @JvmField var allowDownload: Boolean = false
    ) {
        fun applyToArgs(activity: WebPageActivity) {
            activity.url = url
            activity.title = title
            activity.subtitle = referer
            activity.cacheKey = description
            activity.showTitle = allowDownload
        }

        fun applyToFragment(fragment: WebFragment) {
            fragment.url = url
            fragment.interruptEnabled = allowDownload
            fragment.interruptKey = referer
            fragment.pageTitle = description
        }

        fun applyToolbar(toolbar: WebToolBarFragment) {
            toolbar.title = title
        }
    }

    @JvmStatic
    fun openPage(context: Context?, config: WebConfig) {
        ServiceHub.getInstance().set(StringDecryptor.decrypt(byteArrayOf(), 18), config)
        // With a context, navigation runs through a RouteNavigator from its baseContext. Without
        // one, the global Router navigates to a path decoded by StringDecoder instead.
        if (context != null) {
            val navigator = RouteNavigator(context)
            val path = StringDecryptor.decrypt(byteArrayOf(), 247)
            val postcard: Postcard = navigator.router().build(path)
            postcard.navigation(navigator.baseContext)
        } else {
            Router.getInstance().build(StringDecoder.decode(byteArrayOf(), 216)).navigation()
        }
    }

    @JvmStatic
    fun createFragment(context: Context?, config: WebConfig): Fragment {
        ServiceHub.getInstance().set(StringDecryptor.decrypt(byteArrayOf(), 103), config)
        // The as Fragment cast throws if navigation returns anything that is not a Fragment,
        // including null.
        return Router.getInstance()
            .build(StringDecryptor.decrypt(byteArrayOf(), 213))
            .navigation() as Fragment
    }
}
