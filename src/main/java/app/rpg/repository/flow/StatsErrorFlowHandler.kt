/*
 * Applies the same log-then-emit steps to flows typed Resource<Any?>, so any stats result type
 * fits. The error text comes from StringDecoder rather than from the throwable.
 */
package app.rpg.repository.flow

import app.base.log.LogConfig
import app.base.log.Logger
import app.core.base.common.util.result.Resource
import app.util.crypto.text.decoder.StringDecoder
import kotlinx.coroutines.flow.FlowCollector

/**
 * 统计错误处理工具类
 */
internal object StatsErrorFlowHandler {
    
    suspend fun handle(
        flowCollector: kotlinx.coroutines.flow.FlowCollector<Resource<Any?>>,
        throwable: Throwable
    ) {
        // 使用ErrorReporter记录错误
        if (LogConfig.isLoggable(1)) {
            // The tag suffix is always FlowCollector, the simple name of the kotlinx interface.
            val tag = StringDecoder.decode(byteArrayOf(), 205) + FlowCollector::class.java.simpleName
            Logger.channel(tag).log(throwable.message.toString())
        }
        flowCollector.emit(Resource.Error(StringDecoder.decode(byteArrayOf(), 20)))
    }
}
