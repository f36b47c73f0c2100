package app.sdk.common.base.core

import ad.loader.bridge.RouterConfig

/**
 * 延迟创建的共享实例：首次 [get] 时才由 [create] 创建，之后返回同一实例。
 */
class LazyFactory<T>(create: () -> T) {

    private val value = lazy(create)

    fun get(): T = value.value

    companion object {
        /** 广告配置与 Session 状态所在的 [RouterConfig]。 */
        @JvmField
        val ads2 = LazyFactory { RouterConfig.getInstance() }
    }
}
