/*
 * Supplies the application from AppContextHolder on demand and serves as TjAnalytics' lazy context
 * initializer.
 */
package sdk.analytics.tj

import android.app.Application
import app.cache.util.AppContextHolder

/**
 * Application 懒加载提供者
 */
object ApplicationProvider : () -> Application {
    override fun invoke(): Application {
        return AppContextHolder.requireApplication()
    }
}
