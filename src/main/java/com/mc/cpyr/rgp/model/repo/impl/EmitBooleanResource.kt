package com.mc.cpyr.rgp.model.repo.impl

import kotlinx.coroutines.flow.FlowCollector
import app.util.crypto.StringDecryptor
import app.core.base.common.util.result.Resource

// Flow catch handler: any failure is replaced by an error resource, the cause itself is ignored.
suspend fun emitBooleanError(collector: FlowCollector<Resource<Boolean>>, cause: Throwable) {
    collector.emit(Resource.Error(StringDecryptor.decrypt(byteArrayOf(), 68)))
}
