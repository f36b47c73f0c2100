package app.route.fullscreen

import android.os.Bundle
import app.container.ContainerActivity
import app.crash.report.WindowHelper
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Full-screen variant of [ContainerActivity]; applies its window flags through [WindowHelper].
 */
@Route(path = "/open/activity/container_full")
class FullScreenContainerActivity : ContainerActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        WindowHelper.applyImmersiveFlags(window)
    }
}
