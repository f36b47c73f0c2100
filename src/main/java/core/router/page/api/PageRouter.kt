package core.router.page.api

import android.content.Context
import app.util.crypto.StringDecryptor
import com.alibaba.android.arouter.launcher.ARouter

/** Opens a page by its route URL in the app's page container (`/open/activity/container`). */
object PageRouter {

    fun openPageByUrl(context: Context, url: String) {
        // The container reads the page's route under this key (app/container/ContainerActivity).
        ARouter.getInstance().build("/open/activity/container")
            .withString(StringDecryptor.decrypt(byteArrayOf(), 200), url)
            .navigation(context)
    }
}
