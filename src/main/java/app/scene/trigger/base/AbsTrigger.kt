package app.scene.trigger.base

import app.base.log.Logger
import app.core.net.ScopeLauncher
import app.scene.trigger.view.SceneNavigator

/**
 * A scene trigger: [onStart] hooks it to its event source, which hands each event to [handleSelfEvent].
 * The event is checked with [matches] (a check refuses by returning false or by throwing); when it matches,
 * the trigger's scene ([getManager]) shows its page.
 */
abstract class AbsTrigger {

    abstract fun getType(): String

    abstract suspend fun matches(data: Any?): Boolean

    abstract fun onStart()

    abstract fun onStop()

    abstract fun getManager(): SceneNavigator

    fun getLogger(): Logger.LoggerChannel = Logger.channel(getType())

    fun handleSelfEvent(data: Any?) {
        ScopeLauncher.launch {
            val matched = try {
                matches(data)
            } catch (e: Exception) {
                getLogger().error(e.toString())
                false
            }
            if (matched) getManager().navigate()
        }
    }
}
