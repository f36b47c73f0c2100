package app.cache.lambdas

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.cache.debug.AppSession
import app.ads.provider.RemoteConfigStore
import app.ads.config.remote.AdRequestInfo
import app.ads.config.remote.RemoteConfig
import app.cache.databinding.ConsoleBinding
import app.cache.lambdas.items.ConsoleItem
import app.cache.lambdas.items.SectionBase
import app.nav.bridge.NavigatorProxy
import app.safe.sdk.SafeSdkInitializer
import app.common.ext.findActivity
import app.common.keys.PrefKeys
import app.common.process.ProcessInfo
import app.common.storage.PrefStore
import app.common.utils.PrefsUtils
import ad.loader.bridge.RouterConfig
import app.sdk.SdkManager
import app.util.crypto.ByteStringDecoder
import app.util.crypto.StringDecryptor
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch

class ConsoleFragment : BaseConsoleFragment() {

    val viewModel: ConsoleViewModel by lazy {
        ViewModelProvider(this).get(ConsoleViewModel::class.java)
    }

    lateinit var binding: ConsoleBinding
    var cache: HashMap<String, Any>? = null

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
        binding.viewModel = viewModel

        fragmentScope.launch {
            viewModel.loadAppConfig()

            viewModel.state.observe(this@ConsoleFragment, Observer {
                viewModel.refresh()
            })
        }
    }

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
        clearCache()
    }

    class AppConfigSection : SectionBase(ByteStringDecoder.decode(byteArrayOf(), 142)) {

        override suspend fun getText(): CharSequence {
            val savedValue = PrefsUtils.getString(context, ByteStringDecoder.decode(byteArrayOf(), 131), "")
            return "${AppSession.getVersion()}${StringDecryptor.decode(byteArrayOf(), 246)}$savedValue)"
        }
    }

    class DeviceSection : SectionBase(StringDecryptor.decode(byteArrayOf(), 82)) {
        override suspend fun getText(): CharSequence {
            val deviceInfo = AppSession.getDeviceInfo()
            return "${StringDecryptor.decode(byteArrayOf(), 8)}${deviceInfo.getRegion()}" +
                    "${StringDecryptor.decode(byteArrayOf(), 244)}${deviceInfo.getToken()}"
        }
    }

    class VersionSection : SectionBase(ByteStringDecoder.decode(byteArrayOf(), 193)) {
        override suspend fun getText(): CharSequence {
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
            return AppSession.getHostInfo()
        }
    }

    class StorageSection : SectionBase(ByteStringDecoder.decode(byteArrayOf(), 226)) {
        override suspend fun getText(): CharSequence = AppSession.getStorageInfo()
    }

    class SessionSection : SectionBase(StringDecryptor.decode(byteArrayOf(), 7)) {
        override suspend fun getText(): CharSequence {
            return "${AppSession.getSdkVersion()}${StringDecryptor.decode(byteArrayOf(), 142)}${AppSession.getFeatureSwitches()})"
        }
    }

    class ServiceSection : SectionBase(StringDecryptor.decode(byteArrayOf(), 76)) {
        override suspend fun getText(): CharSequence {
            return AppSession.getServiceInfo()
        }
    }

    class SignalSection : SectionBase(ByteStringDecoder.decode(byteArrayOf(), 72)) {
        override suspend fun getText(): CharSequence {
            val signal = AppSession.getSignal().get()

            val tags = RouterConfig.interceptors.getTags()
            val tagText = when {
                tags == null -> ByteStringDecoder.decode(byteArrayOf(), 152)
                tags.getSpecs().isEmpty() -> ByteStringDecoder.decode(byteArrayOf(), 22)
                else -> StringDecryptor.decode(byteArrayOf(), 233) + tags.getSpecs().size + "]"
            }
            return "$tagText${StringDecryptor.decode(byteArrayOf(), 248)}$signal)"
        }
    }

    class ReportSection : SectionBase(ByteStringDecoder.decode(byteArrayOf(), 206)) {

        override fun onAttach(context: Context?, position: Int) {
            context?.findActivity()?.let {
                ReportDialog.instance
                    .attach(it.supportFragmentManager, ByteStringDecoder.decode(byteArrayOf(), 40))
                    .subscribeBy { }
            }
        }

        fun formatDuration(time: Long, label: String): String {
            return AppSession.getServerTime().oo0o0O0 { now: Long -> "$label${time - now}" }.oO00OO00()
        }

        override suspend fun getText(): CharSequence {
            val config = RemoteConfigStore.instance.getConfig()
            val bannerConfig = config?.bannerConfig

            val bannerSlots = bannerConfig?.slots?.joinToString { it.toString() }

            val bannerTabsInfo = config?.bannerConfig?.let {
                val pages = it.pages?.joinToString { page -> page.toString() }
                val tabsShown = PrefStore.prefs().getInt(PrefKeys.tabsShownKey()).oO00OO00()
                val tabsLimit = it.tabsLimit
                "${ByteStringDecoder.decode(byteArrayOf(), 254)}${it.tabRules}" +
                        "${ByteStringDecoder.decode(byteArrayOf(), 233)}$pages" +
                        "${ByteStringDecoder.decode(byteArrayOf(), 206)}$tabsShown($tabsLimit" +
                        ByteStringDecoder.decode(byteArrayOf(), 22)
            }

            val slotTypesInfo = config?.slotTypes?.let {
                "${ByteStringDecoder.decode(byteArrayOf(), 186)}${it.firstSlot?.type}" +
                        "${ByteStringDecoder.decode(byteArrayOf(), 191)}${it.secondSlot?.type}" +
                        "${ByteStringDecoder.decode(byteArrayOf(), 131)}${it.thirdSlot?.type}" +
                        "${ByteStringDecoder.decode(byteArrayOf(), 133)}${it.fourthSlot?.type}"
            }

            val footerInfo = config?.footerRules?.let { footer ->
                "${ByteStringDecoder.decode(byteArrayOf(), 113)}${footer.playUrl}"
            }

            val adCount = "${ByteStringDecoder.decode(byteArrayOf(), 152)}${config?.adConfig?.getItems()?.size ?: 0}"

            val timeout = formatDuration(bannerConfig?.timeout ?: -1L, ByteStringDecoder.decode(byteArrayOf(), 223))
            val bcache = formatDuration(bannerConfig?.cacheSeconds ?: -1L, StringDecryptor.decode(byteArrayOf(), 50))
            val pcache = formatDuration(bannerConfig?.pollingSeconds ?: -1L, StringDecryptor.decode(byteArrayOf(), 58))

            val retry = config?.bannerConfig?.retryCount ?: 50
            val retryShown = PrefStore.prefs().getInt(PrefKeys.retryCountKey()).oO00OO00()
            val count = "${ByteStringDecoder.decode(byteArrayOf(), 221)}$retryShown($retry)"

            val percent = config?.bannerConfig?.retryLimit ?: 50
            val limitShown = PrefStore.prefs().getInt(PrefKeys.retryLimitKey()).oO00OO00()

            val gradingWrite = config?.bannerConfig?.gradingWrite
            val gradingRead = config?.bannerConfig?.gradingRead
            val gradingPolicy = config?.bannerConfig?.gradingPolicy
            val gradingScope = config?.bannerConfig?.gradingScope
            val gradingRules = config?.bannerConfig?.gradingRules?.joinToString { it.toString() }

            val gradingInfo = "${StringDecryptor.decode(byteArrayOf(), 168)}$gradingWrite" +
                    "${ByteStringDecoder.decode(byteArrayOf(), 145)}$gradingRules" +
                    "${ByteStringDecoder.decode(byteArrayOf(), 128)}$limitShown($percent" +
                    "${StringDecryptor.decode(byteArrayOf(), 26)}$gradingRead" +
                    "${ByteStringDecoder.decode(byteArrayOf(), 33)}$gradingScope" +
                    "${ByteStringDecoder.decode(byteArrayOf(), 211)}$gradingPolicy"

            return if (config == null) {
                StringDecryptor.decode(byteArrayOf(), 238)
            } else if (!config.isEnabled()) {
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
            return RemoteConfigStore.instance.getConfig().let {
                val logs = it?.popupRules?.takeIf { l -> l.isNotEmpty() }
                logs?.let { ls ->

                    "${ByteStringDecoder.decode(byteArrayOf(), 56)}${ls.size}]"
                } ?: ByteStringDecoder.decode(byteArrayOf(), 252)
            }
        }
    }

    class EventSection : SectionBase(StringDecryptor.decode(byteArrayOf(), 53)) {
        override fun onAttach(context: Context?, position: Int) {
            super.onAttach(context, position)

            context?.findActivity()?.let {
                ConsoleFragment2.instance
                    .attach(it.supportFragmentManager, ByteStringDecoder.decode(byteArrayOf(), 16))
                    .subscribeBy { }
            }
        }

        override suspend fun getText(): CharSequence {
            val mode = if (AppSession.isDebugMode()) {
                ByteStringDecoder.decode(byteArrayOf(), 51)
            } else {
                StringDecryptor.decode(byteArrayOf(), 167)
            }
            val transport = if (AppSession.isSecureMode()) 1 else 0
            val iab = RemoteConfigStore.instance.getConfig()?.bannerConfig?.iabVersion ?: -1
            return "$mode[$transport${StringDecryptor.decode(byteArrayOf(), 216)}$iab]"
        }

    }

    class CtrParamsSection : SectionBase(StringDecryptor.decode(byteArrayOf(), 58)) {

        override fun onAttach(context: Context?, position: Int) {
            super.onAttach(context, position)
        }

        override suspend fun getText(): CharSequence {
            val os = SafeSdkInitializer.instance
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
            val nav = NavigatorProxy.instance
            val proxyConfig = nav.getConfig()
            val enabled = nav.isEnabled()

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
            return "${StringDecryptor.decode(byteArrayOf(), 138)}${ProcessInfo.instance.getPid()}]"
        }

    }

    class TimeSection : SectionBase(StringDecryptor.decode(byteArrayOf(), 56)) {
        override suspend fun getText(): CharSequence {
            val formatted = try {
                val time: Long = AppSession.getServerTime().oO00OO00()
                val format = SimpleDateFormat(ByteStringDecoder.decode(byteArrayOf(), 11))
                format.format(Date(time))
            } catch (e: Exception) {
                ""
            }
            return "${ConsoleTicker.instance.getTicks()}${ByteStringDecoder.decode(byteArrayOf(), 64)}$formatted)"
        }
    }

    class SdkSection : SectionBase(ByteStringDecoder.decode(byteArrayOf(), 78)) {
        override suspend fun getText(): CharSequence {

            val status = when {
                SdkManager.instance.isReady() -> ByteStringDecoder.decode(byteArrayOf(), 1)
                else -> StringDecryptor.decode(byteArrayOf(), 230)
            }

            val title = RemoteConfigStore.instance?.getConfig()
                ?.healthCheck
                ?.getTitle()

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

            val infos = RemoteConfigStore.instance.getConfig()?.adConfig
                ?: return StringDecryptor.decode(byteArrayOf(), 57)

            if (!infos.hasItems()) {
                return ByteStringDecoder.decode(byteArrayOf(), 82)
            }

            val joined = infos.getItems()?.map { info ->
                val name = info.name
                val type = info.type
                val text = when (type) {
                    StringDecryptor.decode(byteArrayOf(), 212) -> StringDecryptor.decode(byteArrayOf(), 248)
                    ByteStringDecoder.decode(byteArrayOf(), 202) -> ByteStringDecoder.decode(byteArrayOf(), 79)
                    else -> info.type
                }

                val status = if (requestCountOf(info).oO00OO00() > 1000L) {
                    StringDecryptor.decode(byteArrayOf(), 228)
                } else {
                    ByteStringDecoder.decode(byteArrayOf(), 117)
                }

                "$name:$text:$status"
            }?.joinToString { it }

            return "[$joined]"
        }

        fun requestCountOf(info: AdRequestInfo) =
            PrefStore.prefs().getLong(PrefStore.buildKey(keyPrefix, info.name), 0L)
    }

    class BuildSection : SectionBase(ByteStringDecoder.decode(byteArrayOf(), 121)) {
        override suspend fun getText(): CharSequence {

            val version = try {
                SdkManager.instance.getVersion()
            } catch (t: Throwable) {
                ByteStringDecoder.decode(byteArrayOf(), 6)
            }

            val token = try {
                SdkManager.instance.getToken()
            } catch (t: Throwable) {
                StringDecryptor.decode(byteArrayOf(), 38)
            }

            val apiTimeout = RemoteConfigStore.instance.getConfig()?.healthCheck?.readTimeoutSeconds().toString()

            return "$version${ByteStringDecoder.decode(byteArrayOf(), 35)}$token" +
                    "${ByteStringDecoder.decode(byteArrayOf(), 65)}$apiTimeout]"
        }
    }
}
