/*
 * One shared holder of the last Settings passed to update, starting at Settings(); the volatile
 * field makes each replacement visible to other threads.
 */
package app.core.framework.routing.settings

/**
 * Holds the settings the application delegate applied.
 */
class SettingsStore private constructor() {

    @Volatile
    private var settings: Settings = Settings()

    fun update(settings: Settings) {
        this.settings = settings
    }

    companion object {
        private val instance = SettingsStore()

        @JvmStatic
        fun getInstance(): SettingsStore = instance
    }
}
