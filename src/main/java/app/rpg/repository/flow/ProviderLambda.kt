/*
 * Returns NetworkConfig.api on each call, wherever a () -> RedPackApi provider is expected.
 */
package app.rpg.repository.flow

import app.data.dao2.NetworkConfig
import app.data.dao2.RedPackApi

/**
 * Lambda表达式：提供API实例
 * 使用Lambda表达式提供API实例
 */
internal object ProviderLambda : () -> RedPackApi {
    override operator fun invoke(): RedPackApi = NetworkConfig.api
}
