/*
 * Turns a failure in an award-info flow into an optional log line plus one Resource.Error emitted
 * to the same collector. Downstream code then receives an error value instead of the exception.
 */
package app.rpg.repository.flow

import app.base.log.LogConfig
import app.base.log.Logger
import app.core.base.common.util.result.Resource
import app.ad.params.AwardInfo
import app.util.crypto.text.decoder.StringDecoder
import app.util.crypto.StringDecryptor
import kotlinx.coroutines.flow.FlowCollector

/**
 * 错误处理工具类
 * 统一处理流程中的错误
 */
internal object ErrorFlowHandler {
    
    suspend fun handle(
        flowCollector: kotlinx.coroutines.flow.FlowCollector<Resource<AwardInfo>>,
        throwable: Throwable
    ) {
        // 使用ErrorReporter记录错误
        if (LogConfig.isLoggable(1)) {
            // The tag is a decrypted prefix followed by FlowCollector, the simple name of the
            // kotlinx interface.
            val tag = StringDecryptor.decrypt2(byteArrayOf(), 22) + FlowCollector::class.java.simpleName
            // A throwable with a null message is logged as the text null.
            Logger.channel(tag).log(throwable.message.toString())
        }
        // The emitted error carries a fixed decoded text, not the throwable's message.
        flowCollector.emit(Resource.Error(StringDecoder.decode(byteArrayOf(), 44)))
    }
}
