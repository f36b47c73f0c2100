package app.rpg.repository.flow

import app.common.base.util.log.ErrorReporter
import app.common.base.util.net.resource.Resource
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
        if (ErrorReporter.LogConfig.isEnabled(1)) {
            val tag = StringDecoder.decode(byteArrayOf(), 205) + FlowCollector::class.java.simpleName
            ErrorReporter.Logger.forTag(tag).log(throwable.message)
        }
        flowCollector.emit(Resource.Error(StringDecoder.decode(byteArrayOf(), 20)))
    }
}
