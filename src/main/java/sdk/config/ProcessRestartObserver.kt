/*
 * On every config update, whatever its payload, schedules NightModeScheduler through ProxyWorker
 * with a five-second delay.
 */
package sdk.config

import androidx.lifecycle.Observer
import app.ads.provider.ProxyConfig
import app.net.sign.response.ApiResponse
import app.nightmode.NightModeScheduler
import com.vellafen.api.manager.worker.ProxyWorker
import java.util.concurrent.TimeUnit

/**
 * 配置更新后延迟 5 秒调度 NightModeScheduler
 */
object ProcessRestartObserver : Observer<ApiResponse<ProxyConfig?>> {
    /**
     * The response is ignored, so null or failed responses still trigger scheduling.
     */
    override fun onChanged(response: ApiResponse<ProxyConfig?>?) {
        ProxyWorker.schedule(
            NightModeScheduler::class.java,
            TimeUnit.SECONDS.toMillis(5)
        )
    }

}
