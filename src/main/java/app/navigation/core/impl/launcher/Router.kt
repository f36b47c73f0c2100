package app.navigation.core.impl.launcher

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/** The app's handle on ARouter: route building and field injection. */
class Router private constructor() {

    fun build(path: String): Postcard = ARouter.getInstance().build(path)

    fun inject(target: Any) {
        ARouter.getInstance().inject(target)
    }

    companion object {
        private val instance = Router()

        @JvmStatic
        fun getInstance(): Router = instance
    }
}
