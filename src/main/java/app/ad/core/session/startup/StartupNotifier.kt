package app.ad.core.session.startup

import app.config.helper.ConfigHelper

/**
 * 应用首次进入前台（ForegroundTracker：首个 Marker 页面 resume）时的通知。
 */
object StartupNotifier {

    /**
     * 首次 resume：广告配置若已加载成功而当时不在前台，延迟的候选位处理在此补上
     * （[ConfigHelper.scheduleRefresh] 只排程一次，且仅在前台时排程）。
     */
    fun onFirstResume() {
        ConfigHelper.scheduleRefresh()
    }
}
