package ads.cpu.feed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.dp.DPSdk

/**
 * Starts the news content SDK with the news config name ([init]) and publishes whether it is ready
 * ([initResult], set to true once it started); [buildTag] makes the tag the hot-news search opens for a keyword.
 */
object SdkInitializer {

    val instance: SdkInitializer
        get() = this

    val initResult = MutableLiveData<Boolean>()

    fun init(context: Context, config: String?) {
        if (config.isNullOrEmpty()) return
        DPSdk.init(context, config) { success, _ ->
            if (success) initResult.postValue(true)
        }
    }

    /** The tag of [keyword]: the keyword trimmed; empty when there is no keyword. */
    fun buildTag(keyword: String?): String {
        if (keyword.isNullOrBlank()) return ""
        return keyword.trim()
    }
}
