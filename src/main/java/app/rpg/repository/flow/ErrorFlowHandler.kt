package app.rpg.repository.flow

import app.common.base.util.log.ErrorReporter
import app.common.base.util.net.resource.Resource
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
        if (ErrorReporter.LogConfig.isEnabled(1)) {
            val tag = StringDecryptor.decrypt2(byteArrayOf(), 22) + FlowCollector::class.java.simpleName
            ErrorReporter.Logger.forTag(tag).log(throwable.message)
        }
        flowCollector.emit(Resource.Error(StringDecoder.decode(byteArrayOf(), 44)))
    }
}
