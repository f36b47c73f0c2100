/*
 * Turns an incoming deep-link intent into a route by reading the URI path and query and logging
 * each step through one named channel. Paths that split into three or more segments are matched
 * against DeepLinkAd positions and forwarded through RouteBuilder with the matched position,
 * segment 2 and the raw query. Shorter paths go to ParamStore, which resolves a route
 * asynchronously. Every branch finishes the activity, except a ParamStore result that comes back
 * empty.
 */
package app.deeplink

import app.base.log.Logger
import app.base.service.ServiceHub
import app.arch.base.android.ui.activity.BankInfo
import app.base.ui.nav.RouteNavigator
import app.router.RouteBuilder
import app.sdk.core.param.ParamStore
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.tz.gg.kits.deeplink.DeepLinkAd

class DeepLinkActivity : BankInfo() {

    override fun handleIntent() {
        val path = this.intent.data?.path
        val params =  this.intent.data?.query
        // A null or empty path logs an error and closes the screen without any routing.
        if (path.isNullOrEmpty()) {
            createRouter().error(StringDecoder.decode(byteArrayOf(), 218))
            finish()
            return

        } else {
            createRouter().info(StringDecoder.decode(byteArrayOf(), 128) + path)
            val components = path.split(StringDecoder.decode(byteArrayOf(), 152))
            // If the split yields three entries such as "", "a" and "b", then "a" selects the
            // DeepLinkAd and "b" is passed as a route extra. Any segments after index 2 are
            // ignored.
            if (components.size >= 3) {
                createRouter().info(StringDecoder.decode(byteArrayOf(), 210) + components[1] + StringDecryptor.decrypt2(byteArrayOf(), 53) + components[2])
                // The first entry whose position equals segment 1 wins. With no match, the code
                // falls through to logging the path and finishing.
                val entry = DeepLinkAd.values().firstOrNull { it.position == components[1] }
                if (entry != null) {
                    RouteBuilder.getInstance()
                        .build(StringDecryptor.decrypt2(byteArrayOf(), 112))
                        .withString(StringDecoder.decode(byteArrayOf(), 4), entry.position)
                        .withString(StringDecryptor.decrypt2(byteArrayOf(), 87), components[2])
                        .withString(StringDecoder.decode(byteArrayOf(), 71), params)
                        .navigation()
                    finish()
                    return
                }
                createRouter().info(StringDecoder.decode(byteArrayOf(), 251) + path)
                finish()
                return
            }

            // Resolve the target route from the path and query; an empty result leaves the screen open.
            ParamStore.getInstance().resolve(path, params) { raw ->
                if (raw.isNotEmpty()) {
                    // A true flag is stored in ServiceHub before navigating, so it is already set
                    // when the target route starts.
                    ServiceHub.getInstance().put(StringDecryptor.decrypt2(byteArrayOf(), 207), true)
                    val navigator = RouteNavigator(this)
                    val postcard = navigator.router().build(raw)
                    // The activity finishes before navigation, so the postcard is launched with
                    // the navigator's baseContext rather than through the finishing activity
                    // itself.
                    finish()
                    postcard.navigation(navigator.baseContext)
                }
            }
            return
        }




    }

    companion object {

        /**
         * Returns a new logger channel under the same fixed tag on each call.
         */
        private fun createRouter(): Logger.LoggerChannel{
            return Logger.channel(StringDecoder.decode(byteArrayOf(), 88))
        }

    }

}
