/*
 * Singleton facade over a FlagClient chosen on first use. initialize reads the enabled state and
 * configure writes it; each swallows exceptions, logs the result and returns it. observeRestart
 * connects config updates to ProcessRestartObserver.
 */
package sdk.config

import android.content.Context
import app.api.service2.AppConfigManager
import app.cache.log.LogWrapper
import app.cache.util.PrefFileName
import app.feature.flags.isContentEnabled
import app.provider.flag.FlagClient
import app.util.crypto.ByteStringDecoder
import app.util.crypto.StringDecoder

class AnalyseManager {

    /**
     * ImplProvider chooses the client once, so later changes to the content flag do not replace
     * it.
     */
    private val implLazy = lazy(ImplProvider)

    companion object {
        val instance: AnalyseManager get() = sharedLazy.value
        private val sharedLazy = lazy(AnalyseManagerProvider)

        init {
            StringDecoder.decode(byteArrayOf(), 239)
        }
    }


    /**
     * Registers only when content is enabled. observeForever has no lifecycle owner, so the
     * observer stays attached until it is removed elsewhere.
     */
    fun observeRestart() {
        if (isContentEnabled()) {
            AppConfigManager.instance.autoConfigLiveDataValue.observeForever(
                ProcessRestartObserver
            )
        }
    }

    fun initialize(context: Context): Boolean {
        var status = false
        // Any exception leaves status false, so a failure reads as disabled.
        try {
            status = impl.isEnabled(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogWrapper.warn(
            PrefFileName.instance,
            StringDecoder.decode(byteArrayOf(), 196),
            StringDecoder.decode(byteArrayOf(), 252) + status
        )
        return status
    }

    fun configure(context: Context, isEnabled: Boolean): Boolean {
        var status = false
        // Likewise, a failed write is reported as false.
        try {
            status = impl.setEnabled(context, isEnabled)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogWrapper.warn(
            PrefFileName.instance,
            ByteStringDecoder.decode(byteArrayOf(), 168),
            ByteStringDecoder.decode(byteArrayOf(), 189) + status
        )
        return status
    }

    val impl: FlagClient
        get() = implLazy.value
}
