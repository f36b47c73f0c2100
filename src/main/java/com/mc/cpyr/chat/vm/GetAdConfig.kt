package com.mc.cpyr.chat.vm

import kotlinx.coroutines.flow.Flow

import common.base.core.lib.data.ad.AdConfig

suspend fun Flow<AdConfig>.collectAdConfig(){
    collect(AdConfigCollector())
}
