package ad.config.remote

/** The remote state the ad/countdown dialogs read before showing (ad.countdown.dialog.BaseBindingDialog). */
object RemoteConfigManager {

    private val configList = ConfigList()

    fun getConfigList(): ConfigList = configList

    class ConfigList {
        /** Whether the server is reachable (com.keep.alive.work.scheduler.autoUpdateEnabled, set by NetworkUpdate). */
        val autoUpdateEnabled: Boolean
            get() = com.keep.alive.work.scheduler.autoUpdateEnabled
    }
}
