package app.event.dispatch

import app.core.api.mode.ModeController
import app.core.api.mode.active.ActiveMode
import app.nav.bridge.DeferredValue
import app.util.crypto.StringDecryptor

class ActiveModeBridge : ActiveMode {
    override fun setActive(isActive: Boolean) {
        val callback = DeferredValue.Companion.getInstance().getListener()
        callback?.onFlagChanged(isActive)
        if (isActive) {
            ModeController.getInstance().onActivated()
        } else {
            ModeController.getInstance().onDeactivated()
        }
    }

    companion object {
        init {
            StringDecryptor.decrypt2(byteArrayOf(), 102)
        }
    }
}
