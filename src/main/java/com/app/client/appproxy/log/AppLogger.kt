package com.app.client.appproxy.log

import app.cache.log.LogWrapper

/**
 * Log of the app-proxy layer (remote app config); written through app.cache.log.debug.
 */
object AppLogger : LogWrapper()
