package sdk.log

import android.util.Log
import app.cache.log.LogWrapper

/** 以 [tag] 为标签写一行 debug 日志。 */
fun LogWrapper.Companion.debug(tag: String, message: String) {
    Log.d(tag, message)
}
