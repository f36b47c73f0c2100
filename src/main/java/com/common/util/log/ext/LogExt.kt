package com.common.util.log.ext

import app.cache.log.LogWrapper

/** Writes a debug line under this wrapper's tag: [label] followed by [message]. */
fun LogWrapper.debug(label: String, message: String) {
    LogWrapper.debug(this, label, message)
}
