/*
 * Builds a debug console screen as a list of text sections, each reporting one slice of app state
 * such as session values, remote configuration, stored counters, SDK flags, proxy settings,
 * process ID and clocks. The fragment inflates a data-binding layout, gives its RecyclerView to
 * the base class, and returns the sections from buildItems in a fixed order. Each nested
 * SectionBase subclass computes its own text in getText from singletons and preferences. Two
 * sections open a dialog fragment from onAttach. After the activity is created, the view model
 * loads the app config and then every change to its state triggers a refresh.
 */
package app.cache.lambdas

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.cache.debug.AppSession
import app.ads.provider.RemoteConfigStore
import app.ads.config.remote.AdRequestInfo
import app.base.common.android.tools.info.ListViewModel
import app.ads.config.remote.RemoteConfig
import app.cache.debug.binding.ConsoleBinding
import app.cache.lambdas.items.ConsoleItem
import app.cache.lambdas.items.SectionBase
import app.nav.bridge.NavigatorProxy
import android.os.Process
import android.os.SystemClock
import app.safe.sdk.SafeSdkInitializer
import app.core.base.common.util.platform.activity.findActivity
import app.common.keys.PrefKeys
import app.prefs.PrefStore
import ad.loader.bridge.RouterConfig
import app.util.crypto.ByteStringDecoder
import app.util.crypto.StringDecryptor
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch

class ConsoleFragment : BaseConsoleFragment() {

    /**
     * Lazy, so the ViewModelProvider lookup happens on first access; it is scoped to this
     * fragment, so the same instance is returned across configuration changes.
     */
    val viewModel: ConsoleViewModel by lazy {
        ViewModelProvider(this).get(ConsoleViewModel::class.java)
    }

    /**
     * Assigned only in onCreateView; getRecyclerView and onActivityCreated read it, so calling
     * either before the view is created throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ConsoleBinding
    /**
     * Nullable; clearCache uses a safe call, so clearing while it is null does nothing.
     */
    var cache: HashMap<String, Any>? = null

    /**
     * Returns the binding rather than a View, as the base signature requires; passing false leaves
     * attaching the root to the container to the framework.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = ConsoleBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Gives layout expressions access to the view model; it must follow super so the binding
        // from onCreateView exists.
        binding.viewModel = viewModel

        // Inside the coroutine the steps run in sequence, so the state observer is registered only
        // after loadAppConfig returns.
        fragmentScope.launch {
            viewModel.loadAppConfig()

            // The fragment is the lifecycle owner, so updates arrive only while it is started;
            // LiveData also delivers its current value on activation, so refresh runs once
            // immediately if state already holds a value.
            viewModel.state.observe(this@ConsoleFragment, Observer {
                viewModel.refresh()
            })
        }
    }

    /**
     * The order of the addItem calls is the display order; eighteen sections exceed the initial
     * capacity of 16, so the list grows once.
     */
    override suspend fun buildItems(): ArrayList<ConsoleItem> {
        val list = ArrayList<ConsoleItem>(16)
        addItem(list, AppConfigSection())
        addItem(list, DeviceSection())
        addItem(list, VersionSection())
        addItem(list, HostSection())
        addItem(list, StorageSection())
        addItem(list, SessionSection())
        addItem(list, ServiceSection())
        addItem(list, SignalSection())
        addItem(list, ReportSection())
        addItem(list, LogSection())
        addItem(list, EventSection())
        addItem(list, CtrParamsSection())
        addItem(list, ProxySection())
        addItem(list, ProcessSection())
        addItem(list, TimeSection())
        addItem(list, SdkSection())
        addItem(list, NetworkSection())
        addItem(list, BuildSection())
        return list
    }

    override fun clearCache() {
        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, so the cache is emptied on every view teardown, not only when the
        // fragment is destroyed.
        clearCache()
    }

    /**
     * Text is the app version, a decoded separator, then the saved string (empty by default) and a
     * closing parenthesis, e.g. version 1.2 and saved value abc give 1.2, separator, abc).
     */
    class AppConfigSection : SectionBase(ByteStringDecoder.decode(byteArrayOf(), 142)) {

        override suspend fun getText(): CharSequence {
            val savedValue = ListViewModel.getString(context, ByteStringDecoder.decode(byteArrayOf(), 131), "")
            return "${AppSession.DeviceUtils.getVersion()}${StringDecryptor.decode(byteArrayOf(), 246)}$savedValue)"
        }
    }

    class DeviceSection : SectionBase(StringDecryptor.decode(byteArrayOf(), 82)) {
        override suspend fun getText(): CharSequence {
            val deviceInfo = AppSession.getAppContext()
            // Region and token follow their own decoded labels in a single line.
            return "${StringDecryptor.decode(byteArrayOf(), 8)}${deviceInfo.region}" +
                    "${StringDecryptor.decode(byteArrayOf(), 244)}${deviceInfo.token}"
        }
    }

    class VersionSection : SectionBase(ByteStringDecoder.decode(byteArrayOf(), 193)) {
        override suspend fun getText(): CharSequence {
            // getPackageInfo throws when the package name is not found; any exception yields a
            // decoded fallback text instead of failing the section.
            return try {
                val info = context.packageManager
                    .getPackageInfo(context.packageName, 0)
                "${info.versionName}${StringDecryptor.decode(byteArrayOf(), 26)}${info.versionCode})"
            } catch (e: Exception) {
                ByteStringDecoder.decode(byteArrayOf(), 67)
            }
        }
    }

    class HostSection : SectionBase(StringDecryptor.decode(byteArrayOf(), 202)) {
        override suspend fun getText(): CharSequence {
            return AppSession.current.host
        }
    }

    class StorageSection : SectionBase(ByteStringDecoder.decode(byteArrayOf(), 226)) {
        override suspend fun getText(): CharSequence = AppSession.getStorageInfo()
    }

    class SessionSection : SectionBase(StringDecryptor.decode(byteArrayOf(), 7)) {
        override suspend fun getText(): CharSequence {
            return "${AppSession.sdkVersion()}${StringDecryptor.decode(byteArrayOf(), 142)}${AppSession.getAppContext().featureSwitches})"
        }
    }

    class ServiceSection : SectionBase(StringDecryptor.decode(byteArrayOf(), 76)) {
        override suspend fun getText(): CharSequence {
            return AppSession.getServiceInfo()
        }
    }

    /**
     * Reports routing tags and a signal value, with the tag text picked from three cases.
     */
    class SignalSection : SectionBase(ByteStringDecoder.decode(byteArrayOf(), 72)) {
        override suspend fun getText(): CharSequence {
            val signal = AppSession.getSignal().get()

            val tags = RouterConfig.instance.peekEntry()
            // A null entry, an entry with no specs, and an entry with specs get different texts;
            // with 3 specs the text is a decoded label followed by 3].
            val tagText = when {
                tags == null -> ByteStringDecoder.decode(byteArrayOf(), 152)
                tags.getSpecs().isEmpty() -> ByteStringDecoder.decode(byteArrayOf(), 22)
                else -> StringDecryptor.decode(byteArrayOf(), 233) + tags.getSpecs().size + "]"
            }
            return "$tagText${StringDecryptor.decode(byteArrayOf(), 248)}$signal)"
        }
    }

    class ReportSection : SectionBase(ByteStringDecoder.decode(byteArrayOf(), 206)) {

        /**
         * Does not call super.onAttach. If the context resolves to no FragmentActivity, nothing is
         * shown; the attach result is subscribed with an empty handler.
         */
        override fun onAttach(context: Context?, position: Int) {
            (context?.findActivity() as? FragmentActivity)?.let {
                CheckBoxFragment.newInstance()
                    .attach(it.supportFragmentManager, ByteStringDecoder.decode(byteArrayOf(), 40))
                    .subscribeBy { }
            }
        }

        /**
         * Plain concatenation with no unit conversion, so a missing value shows as the label
         * followed by -1.
         */
        fun formatDuration(time: Long, label: String): String {
            return "$label$time"
        }

        override suspend fun getText(): CharSequence {
            // The config may be null; every value below uses safe calls, so absent parts print as
            // null in the templates.
            val config = RemoteConfigStore.getConfig()
            val bannerConfig = config?.bannerConfig

            // joinToString uses its default separator, a comma and a space.
            val bannerSlots = bannerConfig?.bannerRules?.joinToString { it.toString() }

            val bannerTabsInfo = config?.bannerConfig?.let {
                val pages = it.feedRules?.joinToString { page -> page.toString() }
                // The shown count comes from preferences and defaults to 0 when never stored.
                val tabsShown = PrefStore.prefs.getInt(PrefKeys.tabsShownKey(), 0)
                val tabsLimit = it.tabsLimit
                "${ByteStringDecoder.decode(byteArrayOf(), 254)}${it.tabRules}" +
                        "${ByteStringDecoder.decode(byteArrayOf(), 233)}$pages" +
                        "${ByteStringDecoder.decode(byteArrayOf(), 206)}$tabsShown($tabsLimit" +
                        ByteStringDecoder.decode(byteArrayOf(), 22)
            }

            val slotTypesInfo = config?.channel?.let {
                "${ByteStringDecoder.decode(byteArrayOf(), 186)}${it.firstTab?.type}" +
                        "${ByteStringDecoder.decode(byteArrayOf(), 191)}${it.secondTab?.type}" +
                        "${ByteStringDecoder.decode(byteArrayOf(), 131)}${it.thirdTab?.type}" +
                        "${ByteStringDecoder.decode(byteArrayOf(), 133)}${it.fourthTab?.type}"
            }

            val footerInfo = config?.msgConfig?.let { footer ->
                "${ByteStringDecoder.decode(byteArrayOf(), 113)}${footer.videoBase}"
            }

            // With no config or no items the count falls back to 0.
            val adCount = "${ByteStringDecoder.decode(byteArrayOf(), 152)}${config?.options?.items?.size ?: 0}"

            val timeout = formatDuration(bannerConfig?.readTimeoutSeconds ?: -1L, ByteStringDecoder.decode(byteArrayOf(), 223))
            // Cache and polling values are strings parsed with toLongOrNull, so 30 prints as 30
            // while a non-numeric or missing value prints as -1.
            val bcache = formatDuration(bannerConfig?.cacheSeconds?.toLongOrNull() ?: -1L, StringDecryptor.decode(byteArrayOf(), 50))
            val pcache = formatDuration(bannerConfig?.pollingSeconds?.toLongOrNull() ?: -1L, StringDecryptor.decode(byteArrayOf(), 58))

            // Defaults to 50 when the config or field is missing; the count reads stored retries
            // then this limit in parentheses, e.g. 3(50).
            val retry = config?.bannerConfig?.readMaxRetries ?: 50
            val retryShown = PrefStore.prefs.getInt(PrefKeys.retryCountKey(), 0)
            val count = "${ByteStringDecoder.decode(byteArrayOf(), 221)}$retryShown($retry)"

            val percent = config?.bannerConfig?.readRetryLimit ?: 50
            val limitShown = PrefStore.prefs.getInt(PrefKeys.retryLimitKey(), 0)

            val gradingWrite = config?.bannerConfig?.gradingWrite
            val gradingRead = config?.bannerConfig?.gradingRead
            val gradingPolicy = config?.bannerConfig?.gradingPolicy
            val gradingScope = config?.bannerConfig?.gradingScope
            val gradingRules = config?.bannerConfig?.gradingRules?.joinToString { it.toString() }

            // Built even when config is null, but only used in the last branch of the return.
            val gradingInfo = "${StringDecryptor.decode(byteArrayOf(), 168)}$gradingWrite" +
                    "${ByteStringDecoder.decode(byteArrayOf(), 145)}$gradingRules" +
                    "${ByteStringDecoder.decode(byteArrayOf(), 128)}$limitShown($percent" +
                    "${StringDecryptor.decode(byteArrayOf(), 26)}$gradingRead" +
                    "${ByteStringDecoder.decode(byteArrayOf(), 33)}$gradingScope" +
                    "${ByteStringDecoder.decode(byteArrayOf(), 211)}$gradingPolicy"

            // Three outcomes: no config, a config for which hasAnyConfig is false, or the full
            // report joining every part built above.
            return if (config == null) {
                StringDecryptor.decode(byteArrayOf(), 238)
            } else if (!config.hasAnyConfig()) {
                StringDecryptor.decode(byteArrayOf(), 206)
            } else {
                "${ByteStringDecoder.decode(byteArrayOf(), 125)}$timeout" +
                        "${ByteStringDecoder.decode(byteArrayOf(), 197)}$bcache" +
                        "${ByteStringDecoder.decode(byteArrayOf(), 232)}$pcache" +
                        "${ByteStringDecoder.decode(byteArrayOf(), 82)}$bannerSlots" +
                        "${StringDecryptor.decode(byteArrayOf(), 254)}$bannerTabsInfo" +
                        "${StringDecryptor.decode(byteArrayOf(), 191)}$adCount" +
                        "${ByteStringDecoder.decode(byteArrayOf(), 251)}$slotTypesInfo" +
                        "${StringDecryptor.decode(byteArrayOf(), 213)}$footerInfo" +
                        "${ByteStringDecoder.decode(byteArrayOf(), 142)}$count" +
                        "${StringDecryptor.decode(byteArrayOf(), 69)}$gradingInfo" +
                        StringDecryptor.decode(byteArrayOf(), 97)
            }
        }

    }

    class LogSection : SectionBase(StringDecryptor.decode(byteArrayOf(), 85)) {
        override suspend fun getText(): CharSequence {
            return RemoteConfigStore.getConfig().let {
                // takeIf turns an empty list into null, so an empty list and a missing one both
                // give the same fallback text.
                val logs = it?.winMsgs?.takeIf { l -> l.isNotEmpty() }
                logs?.let { ls ->

                    "${ByteStringDecoder.decode(byteArrayOf(), 56)}${ls.size}]"
                } ?: ByteStringDecoder.decode(byteArrayOf(), 252)
            }
        }
    }

    class EventSection : SectionBase(StringDecryptor.decode(byteArrayOf(), 53)) {
        override fun onAttach(context: Context?, position: Int) {
            // Unlike ReportSection, runs the base onAttach before opening its dialog.
            super.onAttach(context, position)

            (context?.findActivity() as? FragmentActivity)?.let {
                ConsoleFragment2.newInstance()
                    .attach(it.supportFragmentManager, ByteStringDecoder.decode(byteArrayOf(), 16))
                    .subscribeBy { }
            }
        }

        override suspend fun getText(): CharSequence {
            // The mode label depends on isEnabled, transport is 1 when secure mode is on and 0
            // otherwise, and iab is -1 when missing, giving e.g. the mode label then [1,
            // separator, -1].
            val mode = if (AppSession.isEnabled()) {
                ByteStringDecoder.decode(byteArrayOf(), 51)
            } else {
                StringDecryptor.decode(byteArrayOf(), 167)
            }
            val transport = if (AppSession.isSecureMode()) 1 else 0
            val iab = RemoteConfigStore.getConfig()?.bannerConfig?.iabVersion ?: -1
            return "$mode[$transport${StringDecryptor.decode(byteArrayOf(), 216)}$iab]"
        }

    }

    class CtrParamsSection : SectionBase(StringDecryptor.decode(byteArrayOf(), 58)) {

        /**
         * Only delegates to the base class.
         */
        override fun onAttach(context: Context?, position: Int) {
            super.onAttach(context, position)
        }

        override suspend fun getText(): CharSequence {
            val os = SafeSdkInitializer.instance
            // Comparing with == true makes a null init state or null startLR print false;
            // getCtrParams is called once per field, and checkStatus or danger print null when the
            // params are absent.
            return "[${os.initState.value == true}${ByteStringDecoder.decode(byteArrayOf(), 9)}" +
                    "${os.getCtrParams()?.startLR == true}${ByteStringDecoder.decode(byteArrayOf(), 199)}" +
                    "${os.getCtrParams()?.checkStatus}${ByteStringDecoder.decode(byteArrayOf(), 109)}" +
                    "${os.getCtrParams()?.danger}]"
        }
    }

    class ProxySection : SectionBase(StringDecryptor.decode(byteArrayOf(), 139)) {
        override fun onAttach(context: Context?, position: Int) {
            super.onAttach(context, position)
        }

        override suspend fun getText(): CharSequence {
            val nav = NavigatorProxy
            val proxyConfig = nav.getConfig()
            val enabled = nav.isEnabled()

            // With no proxy config a decoded fallback replaces the bracketed source, host, port
            // and auth list; the enabled flag is printed either way.
            val configText = if (proxyConfig != null) {
                "${ByteStringDecoder.decode(byteArrayOf(), 11)}${proxyConfig.getSrc()}" +
                        "${ByteStringDecoder.decode(byteArrayOf(), 38)}${proxyConfig.getHost()}" +
                        "${ByteStringDecoder.decode(byteArrayOf(), 48)}${proxyConfig.getPort()}" +
                        "${ByteStringDecoder.decode(byteArrayOf(), 247)}${proxyConfig.getAuth()}]"
            } else {
                ByteStringDecoder.decode(byteArrayOf(), 22)
            }

            return "${ByteStringDecoder.decode(byteArrayOf(), 159)}$enabled" +
                    "${StringDecryptor.decode(byteArrayOf(), 120)}$configText]"
        }

    }

    class ProcessSection : SectionBase(ByteStringDecoder.decode(byteArrayOf(), 160)) {

        override fun onAttach(context: Context?, position: Int) {
            super.onAttach(context, position)
        }

        override suspend fun getText(): CharSequence {
            // Process.myPid gives the ID of the process this code runs in.
            return "${StringDecryptor.decode(byteArrayOf(), 138)}${Process.myPid()}]"
        }

    }

    class TimeSection : SectionBase(StringDecryptor.decode(byteArrayOf(), 56)) {
        override suspend fun getText(): CharSequence {
            val formatted = try {
                // blockingGet waits for the server time; any failure, including a formatting
                // error, leaves the formatted part empty.
                val time: Long = AppSession.getServerTime().blockingGet()
                val format = SimpleDateFormat(ByteStringDecoder.decode(byteArrayOf(), 11))
                // The value is treated as milliseconds since the epoch.
                format.format(Date(time))
            } catch (e: Exception) {
                ""
            }
            // elapsedRealtime counts milliseconds since boot, including deep sleep, so it does not
            // reset when the app restarts.
            return "${SystemClock.elapsedRealtime()}${ByteStringDecoder.decode(byteArrayOf(), 64)}$formatted)"
        }
    }

    class SdkSection : SectionBase(ByteStringDecoder.decode(byteArrayOf(), 78)) {
        override suspend fun getText(): CharSequence {

            val status = when {
                // Only a ready value of true selects the first label; false or an unset value
                // selects the second.
                AppSession.getAppContext().observeReady().value == true -> ByteStringDecoder.decode(byteArrayOf(), 1)
                else -> StringDecryptor.decode(byteArrayOf(), 230)
            }

            val title = RemoteConfigStore.getConfig()
                ?.bannerConfig
                ?.title

            // A freshly constructed RemoteConfig, not the stored one, so its text reflects only
            // that instance's initial state.
            val fvConfig = RemoteConfig()

            return "$status${ByteStringDecoder.decode(byteArrayOf(), 2)}$title" +
                    "${ByteStringDecoder.decode(byteArrayOf(), 197)}$fvConfig" +
                    ByteStringDecoder.decode(byteArrayOf(), 45)
        }
    }

    class NetworkSection : SectionBase(ByteStringDecoder.decode(byteArrayOf(), 220)) {

        // prefix of the stored per-item request counters
        val keyPrefix = ByteStringDecoder.decode(byteArrayOf(), 79)

        override suspend fun getText(): CharSequence {

            // Returns early with one decoded label when there are no options and another when
            // options hold no items.
            val infos = RemoteConfigStore.getConfig()?.options
                ?: return StringDecryptor.decode(byteArrayOf(), 57)

            if (!infos.hasItems()) {
                return ByteStringDecoder.decode(byteArrayOf(), 82)
            }

            // Each item becomes name:text:status; two decoded model values map to short labels and
            // any other model prints as is.
            val joined = infos.items?.map { info ->
                val name = info.dpId
                val type = info.model
                val text = when (type) {
                    StringDecryptor.decode(byteArrayOf(), 212) -> StringDecryptor.decode(byteArrayOf(), 248)
                    ByteStringDecoder.decode(byteArrayOf(), 202) -> ByteStringDecoder.decode(byteArrayOf(), 79)
                    else -> info.model
                }

                // Strictly greater than 1000: a stored count of 1000 gets the second label, 1001
                // the first.
                val status = if (requestCountOf(info) > 1000L) {
                    StringDecryptor.decode(byteArrayOf(), 228)
                } else {
                    ByteStringDecoder.decode(byteArrayOf(), 117)
                }

                "$name:$text:$status"
            }?.joinToString { it }

            return "[$joined]"
        }

        /**
         * The preference key is the prefix plus the item's dpId; items never counted read 0.
         */
        fun requestCountOf(info: AdRequestInfo) =
            PrefStore.prefs.getLong(keyPrefix + info.dpId, 0L)
    }

    class BuildSection : SectionBase(ByteStringDecoder.decode(byteArrayOf(), 121)) {
        override suspend fun getText(): CharSequence {

            // Each field is read in its own try, so a Throwable from one getter swaps in its
            // decoded fallback without losing the other.
            val version = try {
                AppSession.getAppContext().sdkVersion
            } catch (t: Throwable) {
                ByteStringDecoder.decode(byteArrayOf(), 6)
            }

            val token = try {
                AppSession.getAppContext().token
            } catch (t: Throwable) {
                StringDecryptor.decode(byteArrayOf(), 38)
            }

            // toString on a nullable value prints null when the config or timeout is missing,
            // rather than a default number.
            val apiTimeout = RemoteConfigStore.getConfig()?.bannerConfig?.readTimeoutSeconds.toString()

            return "$version${ByteStringDecoder.decode(byteArrayOf(), 35)}$token" +
                    "${ByteStringDecoder.decode(byteArrayOf(), 65)}$apiTimeout]"
        }
    }
}
