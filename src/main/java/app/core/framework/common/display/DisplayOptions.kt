package app.core.framework.common.display

/**
 * How the app's SDK pages are shown: as activities (the default) or as dialogs.
 */
class DisplayOptions private constructor() {

    @Volatile
    private var activityMode: Boolean = true

    fun isActivityMode(): Boolean = activityMode

    companion object {
        private val instance = DisplayOptions()

        @JvmStatic
        fun getInstance(): DisplayOptions = instance
    }
}
