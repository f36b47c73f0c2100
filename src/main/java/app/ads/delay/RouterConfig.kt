package app.ads.delay

import app.popup.flow.PopupParams
import com.alibaba.android.arouter.launcher.ARouter

/** Opens the route a finished popup flow continues to, handing it the flow's params. */
object RouterConfig {
    fun navigate(key: String?, params: PopupParams): Any? {
        return ARouter.getInstance().build(key).withParcelable(PopupParams::class.java.name, params).navigation()
    }
}
