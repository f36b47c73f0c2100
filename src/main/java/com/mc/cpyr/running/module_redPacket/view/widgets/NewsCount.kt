/*
 * Exposes the hour of the clock configured for GoldType.NEWS as a function returning Int, giving 0
 * when no clock is configured.
 */
package com.mc.cpyr.running.module_redPacket.view.widgets

import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType

object NewsCount: () -> Int {

    val newsCount: Int
        get() = AppConfig.getClock(GoldType.NEWS)?.getHour() ?: 0

    override fun invoke(): Int {
        return newsCount
    }
}
