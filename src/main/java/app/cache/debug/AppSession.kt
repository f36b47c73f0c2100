package app.cache.debug

import android.app.Application
import androidx.lifecycle.LiveData
import app.sdk.kit.runtime.support.ids.DefaultDeviceIds
import app.sdk.kit.runtime.support.log.Logger
import app.sdk.config.AdConfigProvider
import app.sdk.core.api.AppContext
import com.mc.cpyr.wxsdk.WXManager
import java.util.UUID

/**
 * The user session of the app: who is signed in ([current]), whether someone is
 * ([loginState]), and a short log of the session's events that debug builds write out.
 */
object AppSession {

    /** The signed-in user's account and where it lives; empty fields until someone signs in. */
    class Session(
        val host: String = "",
        val username: String = "",
        val password: String = "",
        val token: String = "",
        val domain: String = "",
        val userId: String = "",
        val deviceId: String = "",
        val channel: String = ""
    )

    /** The device facts of the session, as `AppSession.DeviceUtils` callers reach them. */
    object DeviceUtils {
        private val startedAt = java.util.concurrent.atomic.AtomicLong(System.currentTimeMillis())

        /** When the app's process started (wall clock, millis). */
        fun startTime(): java.util.concurrent.atomic.AtomicLong = startedAt

        /** Whether the wallet is withheld on this device: the excluded devices, as content tabs are. */
        fun isHidden(): Boolean = app.cache.debug.DeviceUtils.isRestricted()

        fun getAppId(): String = getAppContext().appId

        fun getPackageName(): String = getAppContext().packageName

        fun getChannel(): String = getAppContext().channel

        fun getVersion(): String = getAppContext().appVersion

        /** The line the consent sheet's title shows after its label: the app's version. */
        fun getInfo(): String = getVersion()

        fun getLaunchSerial(): String = getAppContext().lsn

        /** The project id, sent as "pid". */
        fun getPid(): String = getAppContext().projectId

        /** What the params send as "pid": the project id ([getPid]). */
        fun getProcessId(): String = getPid()

        /** Whether the device is a tablet: its screen is of the large size class or bigger. */
        fun isTablet(): Boolean =
            (app.cache.util.AppContextHolder.context.resources.configuration.screenLayout and
                android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK) >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE

        /** The device id the ad SDK reports (its fixed IMEI). */
        fun getImei(): String = getAppContext().deviceId
    }

    private const val MAX_PENDING_EVENTS = 50

    /** Whether the update dialog is up; UserWalletView hides itself while it is. */
    @Volatile
    var showUpdateDialog = false

    @Volatile
    var current: Session = Session()
        private set

    private val pendingEvents = ArrayList<String>()

    private var flushed = false

    private var observingReady = false

    /** Starts the session for [application]; the device id comes from the default device ids. */
    fun init(application: Application) {
        val deviceId = DefaultDeviceIds.getValue(DefaultDeviceIds.getId()).orEmpty()
        current = Session(deviceId = deviceId)
        record("session started in ${application.packageName}, device $deviceId")
    }

    /** Whether a user is signed in: the login state WXManager keeps. */
    fun loginState(): LiveData<Boolean> = WXManager.loginState

    /** Records each change of the login state in the session log. Call on the main thread. */
    fun observeReady() {
        if (observingReady) return
        observingReady = true
        loginState().observeForever { signedIn -> record("login state: $signedIn") }
    }

    /** Writes the session events kept so far to the log, and later ones as they come. */
    fun flushLog() {
        synchronized(pendingEvents) {
            pendingEvents.forEach { Logger.d(it) }
            pendingEvents.clear()
            flushed = true
        }
    }

    /** The SDK layer's view of the app and the device (ids, channel, keys), read from the ad SDK. */
    private val sdkContext: AppContext by lazy { AdConfigProvider() }

    /** Id of this run of the app, the same for every request it signs. */
    private val runId: String by lazy { UUID.randomUUID().toString() }

    /** What the SDK layer knows about the app and the device: its [AppContext]. */
    fun getAppContext(): AppContext = sdkContext

    /** Id of this run of the app (app/net/sign/RequestSigner sends it with each signed request). */
    fun getSessionValue(): String = runId

    /** This session, as `AppSession.instance` callers reach it (app/api/signed/request/SignedApiClient). */
    val instance: AppSession get() = this

    fun appId(): String = getAppContext().appId

    fun deviceId(): String = getAppContext().deviceId

    /** This run's session id ([getSessionValue]). */
    fun sessionId(): String = getSessionValue()

    fun sdkVersion(): String = getAppContext().sdkVersion

    fun channel(): String = getAppContext().channel

    /** The user's key: the SDK token. */
    fun userKey(): String = getAppContext().token

    /** Whether the app's debug flag is on. */
    fun isEnabled(): Boolean = CacheFlagManager.instance.isEnabled

    /** The purse's ad-shown event, sent as the wallet screens send theirs. */
    fun trackAdShow() = app.dispatch.actions.ActionDispatcher.onAdShown()

    /** The wallet tab's events (com/mc/cpyr/running/module_purse/view/PurseFragment), sent as the wallet screens send theirs. */
    fun trackPageShow() = app.dispatch.actions.ActionDispatcher.onPageCreated()

    fun trackWithdrawClick() = app.dispatch.actions.ActionDispatcher.onWithdrawClick()

    fun trackCoinDetailClick() = app.dispatch.actions.ActionDispatcher.onCoinDetailClick()

    fun trackRecordClick() = app.dispatch.actions.ActionDispatcher.onRecordClick()

    fun trackLoginClick() = app.dispatch.actions.ActionDispatcher.onLoginClick()

    /** Free and total bytes of the app's data partition ("free/total"). */
    fun getStorageInfo(): String {
        val stat = android.os.StatFs(android.os.Environment.getDataDirectory().path)
        return "${stat.availableBytes}/${stat.totalBytes}"
    }

    /** The services the app's manifest declares, by class name. */
    fun getServiceInfo(): String {
        val context = app.cache.util.AppContextHolder.context()
        return context.packageManager
            .getPackageInfo(context.packageName, android.content.pm.PackageManager.GET_SERVICES)
            .services?.joinToString { it.name }.orEmpty()
    }

    /** Whether the device has a usable network connection now. */
    fun getSignal(): java.util.concurrent.atomic.AtomicBoolean =
        java.util.concurrent.atomic.AtomicBoolean(app.cache.util.NetworkHelper.isNetworkConnected())

    /** The time now, in millis; the app keeps no server clock, so this is the device's. */
    fun getServerTime(): io.reactivex.rxjava3.core.Single<Long> =
        io.reactivex.rxjava3.core.Single.fromCallable { System.currentTimeMillis() }

    /** Whether the remote settings' secure mode is on (the settings as PermissionHelper reads them). */
    fun isSecureMode(): Boolean = app.ads.config.remote.SourceListLoader().isSecureMode()

    private fun record(event: String) {
        synchronized(pendingEvents) {
            if (flushed) {
                Logger.d(event)
            } else if (pendingEvents.size < MAX_PENDING_EVENTS) {
                pendingEvents.add(event)
            }
        }
    }
}
