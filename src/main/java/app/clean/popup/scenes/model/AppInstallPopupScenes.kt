/*
 * evaluate decides whether the scene applies. The context must be a non-empty package name of an
 * installed app, and only then are its label and icon read from the PackageManager into cachedApk,
 * where the page reads them.
 */
package app.clean.popup.scenes.model

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import app.auth.settings.ResultCallback
import app.cache.util.AppContextHolder
import app.data.room.ChatMessage
import app.fingerprint.ui.FingerprintFragment
import tz.scenes.popup.manager.PopupScene

/** The app-installed scene: holds the icon and name of the app whose package name it is given; its page shows them. */
class AppInstallPopupScenes : PopupScene() {

    class InstalledApp(val name: String, val icon: Drawable?)

    var cachedApk: InstalledApp? = null

    override fun createScene(): ChatMessage = ChatMessage(0, "", "", "", "", "", "", "", "")

    override suspend fun evaluate(context: Any?): Boolean {
        // A context that is not a String becomes null and fails the check below.
        val packageName = context as? String
        if (packageName.isNullOrEmpty()) return false
        val pm = AppContextHolder.requireApplication().packageManager
        // A package that is not installed makes getApplicationInfo throw. Any exception returns
        // false and leaves cachedApk as it was.
        val info = try {
            pm.getApplicationInfo(packageName, 0)
        } catch (e: Exception) {
            return false
        }
        // cachedApk is replaced only on success.
        cachedApk = InstalledApp(pm.getApplicationLabel(info).toString(), pm.getApplicationIcon(info))
        return true
    }

    override fun findFragmentLazy(handler: ResultCallback<Fragment, Boolean>): Fragment? = FingerprintFragment.create(handler)
}
