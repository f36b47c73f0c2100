package app.rpg.repository.flow

import app.base.log.LogConfig
import app.base.log.Logger
import app.core.base.common.util.result.Resource
import app.util.security.text.crypto.StringCipher
import app.util.crypto.StringDecryptor
import kotlinx.coroutines.flow.FlowCollector

// Logs the failure, then emits an error resource in place of the data.
suspend inline fun <reified T : Any> FlowCollector<Resource<T>>.ErrorEmitter(
    error: Throwable
) {
    if (LogConfig.isLoggable(1)) {
        Logger.channel(StringDecryptor.decrypt(byteArrayOf(), 12) + FlowCollector::class.java.simpleName)
            .error(error.message.toString())
    }
    emit(Resource.Error<T>(StringCipher.decrypt(byteArrayOf(), 215)))
}
