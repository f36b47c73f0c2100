package app.ui.util

/**
 * Start-up settings: how long the splash counts down before the app goes on.
 */
class SdkConfig private constructor() {

    var delayMillis: Long = 3000L

    companion object {
        private val instance = SdkConfig()

        @JvmStatic
        fun getInstance(): SdkConfig = instance
    }
}
