package app.logging

import app.cache.log.LogWrapper

/** Writes a log line under [tag]. */
fun LogWrapper.Companion.printLog(tag: String, message: String) {
    LogWrapper.log(tag, message)
}
