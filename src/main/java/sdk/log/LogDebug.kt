package sdk.log

import android.util.Log
import app.cache.log.LogWrapper

/** 以 [tag] 為標籤寫一行 debug 日誌。 */
fun LogWrapper.Companion.debug(tag: String, message: String) {
    Log.d(tag, message)
}
