package com.mc.cpyr.rgp.model.repo.impl

import kotlinx.coroutines.flow.FlowCollector
import app.ad.params.MessageRecord
import app.util.crypto.StringDecryptor
import app.core.base.common.util.result.Resource

// Flow catch handler: any failure is replaced by an error resource, the cause itself is ignored.
suspend fun emitRecordListError(collector: FlowCollector<Resource<List<MessageRecord>>>, cause: Throwable) {
    collector.emit(Resource.Error(StringDecryptor.decrypt(byteArrayOf(), 74)))
}
