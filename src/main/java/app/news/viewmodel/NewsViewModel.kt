package app.news.viewmodel

import androidx.fragment.app.Fragment
import app.base.ui.ApiViewModel
import app.cache.log.LogWrapper
import app.cache.util.AppContextHolder
import app.fragment.navigation.Constants
import app.news.config.ConfigRepository
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import ads.cpu.feed.SdkInitializer
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams

class NewsViewModel : ApiViewModel() {
    companion object {
        init {
            StringDecryptor.decrypt2(byteArrayOf(), 80)
        }
    }

    private val repository by lazy { ConfigRepository() }

    val listener: NewsListener = NewsListener()

    var pageKey: String? = null
        private set

    fun loadNews() {
        if (SdkInitializer.instance.initResult.value == true) {
            return
        }
        launch {
            var ttConfig: String? = null
            val config = Constants.RequestConfig.instance.getConfigHolder().getShareConfig()?.nickname
            if (config.isNullOrEmpty()) {
                LogWrapper.log(
                    Constants.FragmentKey.instance,
                    StringDecoder.decode(byteArrayOf(), 69),
                    StringDecoder.decode(byteArrayOf(), 218)
                )
            } else {
                ttConfig = repository.getTTConfig(config)
                pageKey = ttConfig
            }
            SdkInitializer.instance.init(AppContextHolder.instance.context, ttConfig)
        }
    }

    fun createNewsFragment(newsType: Int): Fragment {
        val widget = if (newsType == 1) {
            DPSdk.factory().createNewsOneTab(buildParams())
        } else {
            DPSdk.factory().createNewsTabs(buildParams())
        }
        return widget.fragment
    }

    fun buildParams(): DPWidgetNewsParams {
        val params = DPWidgetNewsParams.obtain()
        params.allowDetailShowLock(true)
        params.listener(listener)
        return params
    }

}
