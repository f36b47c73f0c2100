/*
 * Handles failures in a withdraw-result flow. It optionally logs the throwable's message, then
 * emits one Resource.Error carrying a fixed decrypted text instead of the exception.
 */
package app.rpg.repository.flow

import app.base.log.LogConfig
import app.base.log.Logger
import app.core.base.common.util.result.Resource
import app.ad.params.WithdrawResult
import app.util.crypto.StringDecryptor
import kotlinx.coroutines.flow.FlowCollector

/**
 * 任务错误处理工具类
 */
internal object QuestErrorFlowHandler {
    
    suspend fun handle(
        flowCollector: kotlinx.coroutines.flow.FlowCollector<Resource<WithdrawResult>>,
        throwable: Throwable
    ) {
        // 使用ErrorReporter记录错误
        if (LogConfig.isLoggable(1)) {
            val tag = StringDecryptor.decrypt2(byteArrayOf(), 152) + FlowCollector::class.java.simpleName
            Logger.channel(tag).log(throwable.message.toString())
        }
        // This emit runs whether or not logging ran, so each call yields exactly one error item.
        flowCollector.emit(Resource.Error(StringDecryptor.decrypt2(byteArrayOf(), 144)))
    }
}
