package app.scene.trigger.view

import android.content.Intent
import androidx.fragment.app.Fragment
import app.ads.config.remote.RemoteConfig
import app.cache.util.AppContextHolder
import app.module.ModuleRegistry
import app.nav.contract.FragmentProvider
import app.ui.StopNotifyingFragment

/**
 * A scene a trigger opens: its [type], the pages the remote config lists for it ([getPages]) and how one page's
 * fragment is made ([createFragment], through the provider [toHolder] finds for the page's label).
 * [navigate] shows the first listed page that gives a fragment, in the popup host activity.
 */
abstract class SceneNavigator {

    abstract val type: String

    abstract fun getPages(): List<RemoteConfig.PageRule?>

    abstract fun createFragment(fragmentProvider: FragmentProvider, pageRule: RemoteConfig.PageRule): Fragment?

    /** The provider registered for the page's label (App's route table), or null when there is none. */
    open fun toHolder(entry: RemoteConfig.PageRule): FragmentProvider? = ModuleRegistry.findModule(entry)

    /** Shows the first page that has a provider and a fragment; false when none has. */
    fun navigate(): Boolean {
        for (rule in getPages()) {
            if (rule == null) continue
            val provider = toHolder(rule) ?: continue
            val fragment = createFragment(provider, rule) ?: continue
            show(fragment)
            return true
        }
        return false
    }

    companion object {
        private var pendingPage: Fragment? = null

        /** The page waiting for the host activity; taken once. */
        fun takePendingPage(): Fragment? = pendingPage.also { pendingPage = null }

        /** Opens the popup host activity ([StopNotifyingFragment]), which adds [page] when it is created. */
        fun show(page: Fragment) {
            pendingPage = page
            val context = AppContextHolder.requireApplication()
            context.startActivity(
                Intent(context, StopNotifyingFragment::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
