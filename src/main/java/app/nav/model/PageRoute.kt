/*
 * Pairs a remote PageRule with a name, a URL and an enabled flag, and converts them into a
 * FlowPath.
 */
package app.nav.model

import com.tz.gg.appproxy.config.bean.FlowPath
import app.ads.config.remote.RemoteConfig
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

/**
 * 页面路由
 */
data class PageRoute(
    var route: RemoteConfig.PageRule,
    var name: String,
    var url: String = "",
    var enabled: Boolean = false,
) {
    /**
     * A null paths list becomes an empty list, so FlowPath always gets a non-null list.
     */
    fun toFlowPath(): FlowPath = FlowPath(
        name,
        route.label,
        route.paths ?: emptyList(),
        url,
    )

    /**
     * Replaces the generated toString, joining decoded pieces with the four fields in declaration
     * order.
     */
    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 220) + route +
            StringDecoder.decode(byteArrayOf(), 124) + name +
            StringDecryptor.decrypt2(byteArrayOf(), 219) + url +
            StringDecoder.decode(byteArrayOf(), 14) + enabled +
            StringDecoder.decode(byteArrayOf(), 55)
}
