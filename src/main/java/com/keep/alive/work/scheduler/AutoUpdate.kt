package com.keep.alive.work.scheduler

/**
 * Whether the server can be reached, so that the app's automatic updates (and what depends on them) may run.
 * com.mc.cpyr.lib_common.http.NetworkUpdate sets it after each connectivity probe; false until the first one succeeds.
 */
@Volatile
var autoUpdateEnabled: Boolean = false
