package app.launcher

import android.content.Context
import core.router.page.api.PageRouter

/** Opens the wallet's coin withdrawal page (`/withdraw/coin/main`) in the app's page container. */
object IntentLauncher {

    fun open(context: Context) = PageRouter.openPageByUrl(context, "/withdraw/coin/main")
}
