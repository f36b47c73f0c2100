package com.app.client.appproxy.log

import app.cache.log.LogWrapper

/**
 * Log of the app-proxy layer (remote app config); written through com.common.util.log.ext.debug.
 */
object AppLogger : LogWrapper()
