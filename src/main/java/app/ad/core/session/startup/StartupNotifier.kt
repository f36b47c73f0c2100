package app.ad.core.session.startup

import app.config.helper.ConfigHelper

/**
 * 應用首次進入前台（ForegroundTracker：首個 Marker 頁面 resume）時的通知。
 */
object StartupNotifier {

    /**
     * 首次 resume：廣告配置若已加載成功而當時不在前台，延遲的候選位處理在此補上
     * （[ConfigHelper.scheduleRefresh] 只排程一次，且僅在前台時排程）。
     */
    fun onFirstResume() {
        ConfigHelper.scheduleRefresh()
    }
}
