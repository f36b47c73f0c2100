/*
 * Sets up and serves the DP news feed: loadNews initialises the SDK with a config looked up by the
 * current listener's nickname, and createNewsFragment builds feeds whose params all send events to
 * one shared NewsListener.
 */
package app.news.viewmodel

import androidx.fragment.app.Fragment
import app.base.ui.ApiViewModel
import app.cache.log.LogWrapper
import app.cache.util.AppContextHolder
import app.fragment.navigation.FragmentKey
import app.fragment.navigation.RequestConfig
import app.news.config.NewsConfigRepository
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

    /**
     * Built on first use, which happens only when loadNews finds a non-empty nickname.
     */
    private val repository by lazy { NewsConfigRepository() }

    val listener: NewsListener = NewsListener()

    var pageKey: String? = null
        private set

    fun loadNews() {
        // A true init result means the SDK is already set up, so nothing is fetched again; false
        // or null goes on.
        if (SdkInitializer.instance.initResult.value == true) {
            return
        }
        launch {
            var ttConfig: String? = null
            val config = RequestConfig.instance.peekListener()?.nickname
            if (config.isNullOrEmpty()) {
                LogWrapper.log(
                    FragmentKey.instance,
                    StringDecoder.decode(byteArrayOf(), 69),
                    StringDecoder.decode(byteArrayOf(), 218)
                )
            } else {
                ttConfig = repository.getTTConfig(config)
                pageKey = ttConfig
            }
            // Runs in both branches, so with no nickname the SDK is still initialised, just with a
            // null config.
            SdkInitializer.instance.init(AppContextHolder.context, ttConfig)
        }
    }

    fun createNewsFragment(newsType: Int): Fragment {
        // Only 1 selects the single-tab feed; every other value, such as 0 or 2, gives the tabbed
        // feed.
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
