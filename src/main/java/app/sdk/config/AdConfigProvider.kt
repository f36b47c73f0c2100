/*
 * Supplies app, device and channel values to the SDK through AppContext, mostly by reading Utils
 * on each access. init runs once: it starts the SDK and registers a config listener. Each config
 * result refreshes the two buy-channel fields and posts an ad flag to adFlag. Until init has run,
 * deviceId, lsn, oaid and region return an empty string and log a warning. token and sdkVersion
 * stay empty until the first config result arrives. Feature checks are delegated to a
 * CfgResultChecker, and the integer settings are fixed indices from ConfigMapper.
 */
package app.sdk.config

import android.app.Activity
import android.content.Context
import app.sdk.core.api.AppContext
import app.sdk.core.api.FeatureSwitches
import app.cache.debug.EventDispatcher
import app.crypto.text.codec.impl.StringDecoder
import app.util.crypto.StringDecryptor
import app.res.extra.ids.track.TrackConfigManager
import app.sdk.SdkInitializer
import app.base.log.Logger
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.track.TrackManager
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

/**
 * AppContext 具体实现。
 *
 * 职责：
 * - 通过 Utils 提供应用与设备信息（appId/appKey/deviceId/version 等）
 * - 持有广告开关状态（adFlag）
 * - 持有渠道信息
 */
class AdConfigProvider : AppContext {

    /**
     * Set once by init through compareAndSet, and read by the getters that refuse to answer before
     * init.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Written by the config listener and returned by sdkVersion, so it is empty until the first
     * config result.
     */
    private var buyChannel: String = ""
    private var buyChannel2: String = ""
    /**
     * Set with postValue from the listener, so observers receive it asynchronously on the main
     * thread. It holds no value before the first config result.
     */
    val adFlag: MutableLiveData<Boolean> = MutableLiveData()
    private val resultChecker = CfgResultChecker()

    /** 配置管理实例 */
    val configManager: TrackConfigManager get() = TrackConfigManager.getInstance()

    /** 初始化（首次调用后忽略后续） */
    override fun init(context: Context) {
        // compareAndSet lets only the first caller through, even under concurrent calls, so the
        // SDK is initialized and the listener registered exactly once.
        if (!initialized.compareAndSet(false, true)) return
        EventDispatcher.instance.dispatch(StringDecryptor.decode(byteArrayOf(), 209))

        SdkInitializer.instance.init(context)

        // 启动配置监听
        TrackConfigManager.getInstance().addConfigListener(object :
            TrackConfigManager.ConfigListener {
            // Each result overwrites both channels and re-posts the flag, whatever cfgtype and
            // cfgcode are.
            override fun onConfigResult(cfgtype: CFGTYPE?, cfgcode: CFGCODE?) {
                buyChannel = Utils.getBuyChannel() ?: ""
                buyChannel2 = Utils.getBuyChannel2() ?: ""
                // The flag is true only when the channel is non-empty and differs from both
                // decoded values. For example, a null channel becomes "" and yields false.
                val flag = buyChannel.isNotEmpty()
                        && buyChannel != StringDecryptor.decode(byteArrayOf(), 26)
                        && buyChannel != StringDecoder.decode(byteArrayOf(), 109)
                adFlag.postValue(flag)
                Logger.info(StringDecoder.decode(byteArrayOf(), 56) + buyChannel +
                        StringDecoder.decode(byteArrayOf(), 171) + buyChannel2 +
                        StringDecryptor.decode(byteArrayOf(), 178) + flag
                )
            }
        })
    }

    /**
     * token exposes the second buy channel, and sdkVersion exposes the first.
     */
    override val token: String get() = buyChannel2
    override val sdkVersion: String get() = buyChannel
    override fun observeReady(): MutableLiveData<Boolean> = adFlag

    override val appId: String get() = Utils.get_appid()
    override val appKey: String get() = Utils.get_appkey()
    override val appName: String get() = Utils.get_appname()
    override val appVersion: String get() = Utils.get_app_ver()
    override val packageName: String get() = Utils.get_package_name()
    /**
     * After init, a null fixImei also maps to an empty string.
     */
    override val deviceId: String get() = if (initialized.get()) Utils.get_fixImei() ?: "" else {
        Logger.warn(
            StringDecryptor.decode(byteArrayOf(), 77),
            StringDecryptor.decode(byteArrayOf(), 15),
        )
        ""
    }
    override val lsn: String get() {
        if (!initialized.get()) {
            Logger.warn(
                StringDecryptor.decode(byteArrayOf(), 155),
                StringDecoder.decode(byteArrayOf(), 196),
            )
            return ""
        }
        // If get_c_lsn throws or returns null or empty, the value from get_lsn is used instead.
        val clsn = try { Utils.get_c_lsn() } catch (e: Exception) { "" }
        if (!clsn.isNullOrEmpty()) return clsn
        return Utils.get_lsn()
    }
    override val channel: String get() = Utils.getChannel()
    override val projectId: String get() = Utils.get_prjid()
    override val oaid: String get() {
        if (!initialized.get()) {
            Logger.warn(
                StringDecryptor.decode(byteArrayOf(), 106),
                StringDecoder.decode(byteArrayOf(), 2),
            )
            return ""
        }
        return Utils.get_oaid()
    }
    override val region: String get() {
        if (!initialized.get()) {
            Logger.warn(
                StringDecoder.decode(byteArrayOf(), 220),
                StringDecryptor.decode(byteArrayOf(), 132),
            )
            return ""
        }
        // This returns the same get_lsn value that lsn falls back to.
        return Utils.get_lsn()
    }
    /**
     * These four settings are fixed ConfigMapper indices: maxRetries 0, timeoutMs 1, priority 2,
     * versionCode 3.
     */
    override val maxRetries: Int
        get() = ConfigMapper.toCfgTypeIndex(CFGTYPE.CTYPE_MM)
    override val timeoutMs: Int
        get() = ConfigMapper.toCfgTypeIndex(CFGTYPE.CTYPE_AD)
    override val versionCode: Int
        get() = ConfigMapper.toCfgTypeIndex(CFGTYPE.CTYPE_GAME)
    override val priority: Int
        get() = ConfigMapper.toCfgTypeIndex(CFGTYPE.CTYPE_XYX)
    override val featureSwitches: FeatureSwitches
        get() = resultChecker
    /**
     * These hooks do nothing, so activity and dialog lifecycles are not tracked here.
     */
    override fun attachActivity(activity: Activity) {}
    override fun detachActivity(activity: Activity) {}
    override fun attachDialog(activity: Activity) {}

    override fun stop() {
        configManager.stop()
    }

    override fun refresh() {
        configManager.refresh()
    }

    override fun setLogLevel(level: Int) {
        // The log level is passed through unchanged as TrackManager's active flag.
        TrackManager.getInstance().setActiveFlag(level)
    }

    override fun setUserTag(tag: String) {
        TrackConfigManager.getInstance().setUserTag(tag)
    }

    companion object {
        init {
            StringDecryptor.decode(byteArrayOf(), 161)
        }
    }
}
