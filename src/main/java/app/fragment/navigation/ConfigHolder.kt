package app.fragment.navigation

import app.sdk.config.AdConfigProvider
import app.sdk.core.api.AppContext

/** The app's identity that the news server's requests carry ([old]: app id and key, device, channel, signature). */
class ConfigHolder private constructor() {

    val old: Identity
        get() = Identity(AdConfigProvider())

    class Identity(app: AppContext) {
        val appId: String = app.appId
        val appKey: String = app.appKey
        val deviceId: String = app.deviceId
        val channel: String = app.channel
        val sign: String = app.lsn
    }

    companion object {
        val instance: ConfigHolder by lazy { ConfigHolder() }
    }
}
