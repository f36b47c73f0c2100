package app.auth.settings

/**
 * The account the SDK layer signs in with: the server [host] and [domain], the user's
 * credentials and ids, the device and the channel. Filled by app/sdk/SdkInitializer from the
 * current session and handed to [app.autosize.AdaptInitializer].
 */
class AuthSettings {

    private var host: String = ""
    private var username: String = ""
    private var password: String = ""
    private var token: String = ""
    private var domain: String = ""
    private var userId: String = ""
    private var deviceId: String = ""
    private var channel: String = ""
    private var debugEnabled: Boolean = false

    fun setHost(host: String) {
        this.host = host
    }

    fun setUsername(username: String) {
        this.username = username
    }

    fun setPassword(password: String) {
        this.password = password
    }

    fun setToken(token: String) {
        this.token = token
    }

    fun setDomain(domain: String) {
        this.domain = domain
    }

    fun setUserId(userId: String) {
        this.userId = userId
    }

    fun setDeviceId(deviceId: String) {
        this.deviceId = deviceId
    }

    fun setChannel(channel: String) {
        this.channel = channel
    }

    /** Whether the SDK layer runs in debug mode (set by AdaptInitializer.setAdaptEnabled). */
    fun isDebugEnabled(): Boolean = debugEnabled

    internal fun setDebugEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }
}
