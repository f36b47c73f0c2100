package app.ui.util

import android.content.Context
import core.router.page.api.PageRouter

/**
 * Opens the wallet tab's coin pages in the app's page container. The app has one page listing the coins
 * that left the wallet, the withdrawal history (`/withdraw/history/main`); both the coin detail and the
 * record buttons open it.
 */
object AppLauncher {

    fun openCoinDetail(context: Context) = PageRouter.openPageByUrl(context, "/withdraw/history/main")

    fun openRecord(context: Context) = PageRouter.openPageByUrl(context, "/withdraw/history/main")
}
