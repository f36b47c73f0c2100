package app.core.framework.routing.settings

/**
 * Settings the application delegate starts the app with.
 *
 * @property featureSwitches true turns the feature switch (debug behaviour) on whatever the build.
 */
data class Settings(
    val featureSwitches: Boolean = false
)
