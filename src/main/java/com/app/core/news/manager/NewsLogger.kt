package com.app.core.news.manager

import app.cache.log.LogWrapper

/** Log wrapper of the news sources. */
object NewsLogger : LogWrapper()
