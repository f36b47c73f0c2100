/*
 * Holds a fixed ten-minute refresh interval (600000 ms) in one lazily created shared instance.
 */
package app.news.hot.settings

class HotConfig {

    val refreshIntervalMs: Long = 10 * 60 * 1000L

    companion object {
        private val instance = lazy { HotConfig() }

        fun getInstance(): HotConfig = instance.value
    }
}
