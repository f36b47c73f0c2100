package com.mc.cpyr.running.common.bank

import java.util.Calendar
import time.Clock

/** The clock of a gold type that has no configured one: the current time. */
class DefaultPlacement : Clock {
    override fun getTimeMillis(): Long = System.currentTimeMillis()
    override fun getHour(): Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    override fun getMinute(): Int = Calendar.getInstance().get(Calendar.MINUTE)
}
