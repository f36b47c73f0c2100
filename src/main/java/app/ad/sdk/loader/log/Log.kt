/*
 * Forwards the label and message to LogWrapper.log, passing this wrapper first.
 */
package app.ad.sdk.loader.log

import app.cache.log.LogWrapper

fun LogWrapper.log(label: String, message: String) {
    LogWrapper.log(this, label, message)
}
