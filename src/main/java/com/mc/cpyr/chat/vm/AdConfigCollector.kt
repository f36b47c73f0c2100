package com.mc.cpyr.chat.vm

import kotlinx.coroutines.flow.FlowCollector

import app.ad.params.AdConfig

class AdConfigCollector: FlowCollector<AdConfig> {
    override suspend fun emit(value: AdConfig) {
        // Emitted configs are only drained; nothing is done with them here.
    }
}
