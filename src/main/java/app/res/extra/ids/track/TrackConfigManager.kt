package app.res.extra.ids.track

import android.os.Handler
import android.os.Looper
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import com.vimedia.core.kinetic.config.ADConfig
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The remote configs of the tracking SDK: each fetch reports one result per [CFGTYPE] to the
 * [ConfigListener]s, on the main thread.
 *
 * The configs come from the SDK (here its stand-in): the ad config succeeds once it lists positions
 * ([ADConfig]); a config the SDK doesn't serve ends in [CFGCODE.FAIL_NET].
 */
class TrackConfigManager private constructor() {

    interface ConfigListener {
        fun onConfigResult(cfgtype: CFGTYPE?, cfgcode: CFGCODE?)
    }

    private val listeners = CopyOnWriteArrayList<ConfigListener>()
    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var stopped = false

    @Volatile
    private var userTag: String = ""

    fun addConfigListener(listener: ConfigListener) {
        listeners.addIfAbsent(listener)
    }

    fun setUserTag(tag: String) {
        userTag = tag
    }

    /** Fetches the configs again and reports their results. */
    fun refresh() {
        stopped = false
        fetch()
    }

    /** Stops fetching: results not yet reported are dropped. */
    fun stop() {
        stopped = true
        mainHandler.removeCallbacksAndMessages(null)
    }

    internal fun fetch() {
        if (stopped) return
        mainHandler.post {
            if (stopped) return@post
            CFGTYPE.values().forEach { type ->
                val served = type == CFGTYPE.CTYPE_AD && ADConfig.getInstance().ooOoOoo().isNotEmpty()
                listeners.forEach { it.onConfigResult(type, if (served) CFGCODE.SUCCESS else CFGCODE.FAIL_NET) }
            }
        }
    }

    companion object {
        private val instanceLazy = lazy { TrackConfigManager() }

        fun getInstance(): TrackConfigManager = instanceLazy.value
    }
}
