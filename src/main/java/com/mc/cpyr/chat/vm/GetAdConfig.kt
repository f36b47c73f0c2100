/*
 * Suspends until the flow completes, discarding every emitted AdConfig.
 */
package com.mc.cpyr.chat.vm

import kotlinx.coroutines.flow.Flow

import app.ad.params.AdConfig

suspend fun Flow<AdConfig>.collectAdConfig(){
    collect(AdConfigCollector())
}
