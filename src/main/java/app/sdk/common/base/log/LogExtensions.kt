package app.sdk.common.base.log

import android.util.Log
import app.cache.log.LogWrapper

/** 以 [label] 为标签写一行 info 日志。 */
fun LogWrapper.Companion.logInfo(label: String, message: String) {
    Log.i(label, message)
}

/** 以 [label] 为标签写一行 warn 日志。 */
fun LogWrapper.Companion.logWarn(label: String, message: String) {
    Log.w(label, message)
}
