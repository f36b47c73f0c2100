package app.router

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/** The app's handle on ARouter: [build] gives ARouter's Postcard for a route path. */
class RouteBuilder private constructor() {

    fun build(path: String): Postcard = ARouter.getInstance().build(path)

    companion object {
        private val instance = RouteBuilder()

        @JvmStatic
        fun getInstance(): RouteBuilder = instance
    }
}
