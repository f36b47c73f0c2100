package app.api.service2

import androidx.lifecycle.LiveData
import app.ads.provider.AnalyticsEvent
import app.ads.provider.ProxyConfig
import app.net.sign.response.ApiResponse
import app.net.sign.response.SyncTask
import app.proxy.config.impl.AppConfigImpl
import com.app.client.appproxy.log.AppLogger
import app.cache.log.debug
import app.cache.util.PreferenceStore
import com.guard.strings.codec.runtime.StringDecoder
import app.util.crypto.StringDecryptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lib.livedata.LiveValue

class AppConfigManager private constructor() {

    val appStateHolder: ApiService by lazy { AppConfigImpl() }

    private val autoConfigMutable = LiveValue<ApiResponse<ProxyConfig>>()
    val autoConfigLiveDataValue: LiveData<ApiResponse<ProxyConfig>> = autoConfigMutable
    private val configMutable = LiveValue<ApiResponse<AnalyticsEvent>>()
    val configLiveData: LiveData<ApiResponse<AnalyticsEvent>> = configMutable

    fun getCurrentAutoConfig() = configMutable.currentValue()

    fun getCurrentConfig() = autoConfigMutable.currentValue()

    fun getAppConfig() = getCurrentAutoConfig()?.data

    fun getCacheTime() = appStateHolder.getCacheTime()

    suspend fun requestAutoConfig(ignoreCache: Boolean): Boolean {
        AppLogger.debug(StringDecryptor.decrypt(byteArrayOf(), 186), StringDecryptor.decrypt(byteArrayOf(), 39) + ignoreCache)

        var apiResponse: ApiResponse<AnalyticsEvent>? = null
        // 未要求忽略时先读取一次
        if (!ignoreCache) {
            apiResponse = appStateHolder.loadDetail()
            AppLogger.debug(StringDecoder.decode(byteArrayOf(), 138), StringDecryptor.decrypt(byteArrayOf(), 128) + apiResponse?.code)
        }
        // 结果不可用时重新请求，成功后记录时间并保存
        if (apiResponse?.isOk != true) {
            apiResponse = appStateHolder.loadStatus()
            if (apiResponse.isOk) {
                PreferenceStore.putValue(StringDecryptor.decrypt(byteArrayOf(), 218), System.currentTimeMillis())
                val saveResult = appStateHolder.updateDetail(apiResponse)
                AppLogger.debug(StringDecryptor.decrypt(byteArrayOf(), 38), StringDecryptor.decrypt(byteArrayOf(), 141) + saveResult)
            }
        }

        // 在主线程更新数据
        if (getCurrentAutoConfig() == null || apiResponse?.isOk == true) {
            withContext(Dispatchers.Main) {
                configMutable.update(apiResponse)
            }
        }

        AppLogger.debug(StringDecryptor.decrypt(byteArrayOf(), 198), StringDecoder.decode(byteArrayOf(), 93) + apiResponse)
        return apiResponse != null
    }

    suspend fun requestConfig(ignoreCache: Boolean): Boolean {
        AppLogger.debug(StringDecryptor.decrypt(byteArrayOf(), 11), StringDecoder.decode(byteArrayOf(), 44) + ignoreCache)

        var apiResponse: ApiResponse<ProxyConfig>? = null
        // 未要求忽略时先读取一次
        if (!ignoreCache) {
            apiResponse = appStateHolder.loadItems()
            AppLogger.debug(StringDecryptor.decrypt(byteArrayOf(), 26), StringDecryptor.decrypt(byteArrayOf(), 195) + apiResponse)
        }
        // 结果不可用时重新请求，成功后记录时间并保存
        if (apiResponse?.isOk != true) {
            apiResponse = appStateHolder.loadItem()
            if (apiResponse.isOk) {
                PreferenceStore.putValue(StringDecryptor.decrypt(byteArrayOf(), 229), System.currentTimeMillis())

                val saveResult = appStateHolder.saveItem(apiResponse)
                AppLogger.debug(StringDecryptor.decrypt(byteArrayOf(), 23), StringDecryptor.decrypt(byteArrayOf(), 218) + saveResult)
            }
        }

        // 在主线程更新数据
        if (getCurrentConfig() == null || apiResponse?.isOk == true) {
            withContext(Dispatchers.Main) {
                autoConfigMutable.update(apiResponse)
            }
        }

        AppLogger.debug(StringDecryptor.decrypt(byteArrayOf(), 45), StringDecoder.decode(byteArrayOf(), 199) + apiResponse)
        return apiResponse != null
    }

    suspend fun requestAppVersions(): Boolean {
        AppLogger.debug(StringDecryptor.decrypt(byteArrayOf(), 123), StringDecryptor.decrypt(byteArrayOf(), 61))

        var success = false
        val response = appStateHolder.loadList()
        AppLogger.debug(StringDecryptor.decrypt(byteArrayOf(), 254), StringDecryptor.decrypt(byteArrayOf(), 5) + response)
        if (response.isOk) {
            val versions = response.data
            if (versions != null && versions.isNotEmpty()) {
                for (version: SyncTask in versions) {
                    version.dispatch()
                }
                success = true
            }
        } else {
            AppLogger.debug(StringDecoder.decode(byteArrayOf(), 56), StringDecoder.decode(byteArrayOf(), 248))
        }
        AppLogger.debug(StringDecryptor.decrypt(byteArrayOf(), 242), StringDecryptor.decrypt(byteArrayOf(), 173) + success)
        return success
    }

    companion object {
        private val instanceHolder = lazy { AppConfigManager() }

        init {
            // 类加载时执行一次，结果不使用
            StringDecryptor.decrypt(byteArrayOf(), 222)
        }

        val instance: AppConfigManager get() = getInstanceOrNull()

        fun getInstanceOrNull(): AppConfigManager = instanceHolder.value
    }
}
