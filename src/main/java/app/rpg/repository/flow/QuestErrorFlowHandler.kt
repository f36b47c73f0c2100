package app.rpg.repository.flow

import app.common.base.util.log.ErrorReporter
import app.common.base.util.net.resource.Resource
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
        if (ErrorReporter.LogConfig.isEnabled(1)) {
            val tag = StringDecryptor.decrypt2(byteArrayOf(), 152) + FlowCollector::class.java.simpleName
            ErrorReporter.Logger.forTag(tag).log(throwable.message)
        }
        flowCollector.emit(Resource.Error(StringDecryptor.decrypt2(byteArrayOf(), 144)))
    }
}
