package app.sdk.common.base.log

import android.util.Log
import app.cache.log.LogWrapper

/** 以 [label] 為標籤寫一行 info 日誌。 */
fun LogWrapper.Companion.logInfo(label: String, message: String) {
    Log.i(label, message)
}

/** 以 [label] 為標籤寫一行 warn 日誌。 */
fun LogWrapper.Companion.logWarn(label: String, message: String) {
    Log.w(label, message)
}
