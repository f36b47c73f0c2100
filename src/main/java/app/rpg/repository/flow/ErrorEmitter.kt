package app.rpg.repository.flow

import app.common.core.base.log.logger.LogConfig
import app.common.core.base.log.logger.Logger
import app.common.core.base.support.resource.Resource
import app.util.security.text.crypto.StringCipher
import app.util.crypto.StringDecryptor
import kotlinx.coroutines.flow.FlowCollector

// Logs the failure, then emits an error resource in place of the data.
suspend inline fun <reified T : Any> FlowCollector<Resource<T>>.ErrorEmitter(
    error: Throwable
) {
    if (LogConfig.isEnabled(1)) {
        Logger.tag(StringDecryptor.decrypt(byteArrayOf(), 12) + FlowCollector::class.java.simpleName)
            .error(error.message)
    }
    emit(Resource<T>(StringCipher.decrypt(byteArrayOf(), 215)))
}
