package app.routing

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Builds an ARouter navigation to a route path: `RouteBuilder.build().forPath(path).navigation()`.
 */
class RouteBuilder private constructor() {

    private var path: String = ""

    fun forPath(path: String): RouteBuilder {
        this.path = path
        return this
    }

    /**
     * Navigates to the path and returns what ARouter gives (a fragment, a provider, ...), or
     * null when nothing serves it. An empty path names no route (ARouter would throw on it),
     * so it gives null without asking ARouter.
     */
    fun navigation(): Any? {
        if (path.isEmpty()) return null
        return ARouter.getInstance().build(path).navigation()
    }

    companion object {
        @JvmStatic
        fun build(): RouteBuilder = RouteBuilder()
    }
}
