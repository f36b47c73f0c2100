package cn.mtjandroidkc.plpctseasy

import android.app.Application
import app.activity.tracker.BaseApplication
import app.core.framework.routing.settings.Settings
import app.nav.bridge.DeferredValue

/**
 * The app's application delegate: what App hands its lifecycle to.
 */
class AppDelegate(application: Application) : BaseApplication(application) {

    /** Release settings: the feature (debug) switch follows the build's debuggable flag. */
    override fun getSettings(): Settings = Settings(featureSwitches = false)

    /** No app key is given by the app's code or resources; the SDK layer reads its own. */
    override fun getAppKey(): String = ""

    /** The SDK layer's configuration: the default one, without an active-flag listener. */
    override fun getConfig(): DeferredValue = DeferredValue()
}
