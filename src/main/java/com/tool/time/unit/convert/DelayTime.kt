package com.tool.time.unit.convert

import java.util.concurrent.TimeUnit

/** A delay of [minutes] minutes, in seconds (com.mc.cpyr.lib_common.http.NetworkUpdate's next probe). */
fun getDelaySeconds(minutes: Long): Long = TimeUnit.MINUTES.toSeconds(minutes)
