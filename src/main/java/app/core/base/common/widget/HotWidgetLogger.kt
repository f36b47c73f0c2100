package app.core.base.common.widget

import app.cache.log.LogWrapper

/** Log wrapper of the hot-news widget, its list service and refresh workers. */
class HotWidgetLogger private constructor() : LogWrapper() {
    companion object {
        @JvmField
        val INSTANCE = HotWidgetLogger()
    }
}
