package app.sdk.common.base.core

import ad.loader.bridge.RouterConfig

/**
 * 延遲創建的共享實例：首次 [get] 時才由 [create] 創建，之後返回同一實例。
 */
class LazyFactory<T>(create: () -> T) {

    private val value = lazy(create)

    fun get(): T = value.value

    companion object {
        /** 廣告配置與 Session 狀態所在的 [RouterConfig]。 */
        @JvmField
        val ads2 = LazyFactory { RouterConfig.getInstance() }
    }
}
