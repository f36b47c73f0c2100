package app.ui.common.util

import app.cache.debug.AppSession

/** Whether the app's own icon is shown (IconImageView): withheld where the wallet is, on the excluded devices. */
object AdPlacement {

    @JvmStatic
    fun shouldShowIcon(): Boolean = !AppSession.DeviceUtils.isHidden()
}
