/*
 * Sends named events to TJManager. Each event carries device info collected fresh on every call,
 * and any caller params are merged on top.
 */
package sdk.analytics.tj

import android.content.Context
import app.device.info.DeviceInfo
import app.navigation.Tracker
import app.util.crypto.ByteStringDecoder
import com.vimedia.tj.TJManager

/**
 * 描述：Tracker 接口实现
 */
class TjAnalytics : Tracker {

    /**
     * The context is resolved on the first event rather than when the tracker is constructed.
     */
    private val contextLazy = lazy(ApplicationProvider)
    private fun getContext(): Context = contextLazy.value
    override fun track(eventName: String, params: Map<String, String>) {
        val event = DeviceInfo.instance.collectInfo(false)
        // When keys collide, the caller's params replace the device-info values.
        if (!params.isNullOrEmpty()) {
            event.putAll(params)
        }
        TJManager.getInstance().event(getContext(),eventName, event)
    }

    override fun report(eventName: String) {
        val event = DeviceInfo.instance.collectInfo(false)
        TJManager.getInstance().event(getContext(),eventName, event)
    }

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 49)
        }
    }
}
