/*
 * Implements the ad manager's ADParam callbacks by writing a log entry for load results, status
 * changes and clicks. describeStatus, DescribeParam and adLoadErrorDesc each build one piece of
 * text from an ad item or status code, and the callbacks join those pieces into the message passed
 * to LogWrapper.printLog. All labels and tags come from StringDecoder or StringDecryptor calls
 * made at the time each message is built. A shared instance is available through loggerLazy.
 */
package ad.logger

import adsdk.callback.AdLoadError
import app.logging.printLog
import app.cache.log.LogWrapper
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.vimedia.ad.common.ADDefine
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam

class AdLogger : ADManager.ADParamCallback {
    
    companion object {
        /**
         * The instance is created on first access to loggerLazy.value; Kotlin's default lazy mode
         * is synchronized, so concurrent first reads get the same object.
         */
        val loggerLazy = lazy { AdLogger() }

        init {
            // 类加载时解码一次，结果未使用
            StringDecoder.decode(byteArrayOf(), 16)
        }
    }

    /**
     * 解析广告状态为描述文本
     */
    fun describeStatus(status: Int): String {
        // The status code in brackets is appended to whatever the when expression yields, so an
        // unrecognised status such as 42 gives just "[42]".
        return when (status) {
            ADParam.ADItemStaus_Loading -> StringDecryptor.decrypt(byteArrayOf(), 76)
            ADParam.ADItemStaus_LoadFail -> StringDecryptor.decrypt(byteArrayOf(), 24)
            ADParam.ADItemStaus_LoadSuccess -> StringDecryptor.decrypt(byteArrayOf(), 25)
            ADParam.ADItemStaus_LoadUnknow -> StringDecryptor.decrypt(byteArrayOf(), 99)
            ADParam.ADItemStaus_Opening -> StringDecoder.decode(byteArrayOf(), 148)
            ADParam.ADItemStaus_Opened -> StringDecoder.decode(byteArrayOf(), 139)
            ADParam.ADItemStaus_Closing -> StringDecoder.decode(byteArrayOf(), 98)
            ADParam.ADItemStaus_Closed -> StringDecryptor.decrypt(byteArrayOf(), 52)
            else -> ""
        } + "["+status+"]"
    }

    /**
     * 解析广告项目参数为描述文本
     */
    fun DescribeParam(param: ADParam?): String {
        // For a non-null param the result is labels followed by position name, type, strategy
        // name, platform name, id and ecpm, in that order; a null param gets a single fallback
        // text instead.
        return param?.let {
            StringDecoder.decode(byteArrayOf(), 197)+it.positionName+StringDecoder.decode(byteArrayOf(), 171)+it.type+
                    StringDecryptor.decrypt(byteArrayOf(), 240)+it.strategyName+StringDecryptor.decrypt(byteArrayOf(), 12)+it.platformName+
                    StringDecoder.decode(byteArrayOf(), 23)+it.id+StringDecryptor.decrypt(byteArrayOf(), 76)+it.ecpm
        } ?: StringDecryptor.decrypt(byteArrayOf(), 244)
    }

    /**
     * 解析加载错误信息为描述文本
     */
    fun adLoadErrorDesc(item: ADParam?, status: Int): String {
        // Error text is produced only for the load-failed status, so onStatusChanged adds nothing
        // for other transitions.
        if (status != ADParam.ADItemStaus_LoadFail) return ""
        // A failed item with no loadError also yields an empty string.
        val error = item?.loadError ?: return ""
        
        val builder = StringBuilder()
        builder.append(StringDecryptor.decrypt(byteArrayOf(), 200))
        
        // Each of the four error fields is added only when it is neither null nor empty, so
        // missing fields leave no stray labels; each field is preceded by a label, and every field
        // except subMessage is followed by a closing piece.
        if (!error.code.isNullOrEmpty()) {
            builder.append(StringDecryptor.decrypt(byteArrayOf(), 25))
            builder.append(error.code)
            builder.append(StringDecoder.decode(byteArrayOf(), 248))
        }
        
        if (!error.message.isNullOrEmpty()) {
            builder.append(StringDecoder.decode(byteArrayOf(), 220))
            builder.append(error.message)
            builder.append(StringDecryptor.decrypt(byteArrayOf(), 141))
        }
        
        if (!error.subCode.isNullOrEmpty()) {
            builder.append(StringDecryptor.decrypt(byteArrayOf(), 144))
            builder.append(error.subCode)
            builder.append(StringDecryptor.decrypt(byteArrayOf(), 225))
        }
        
        if (!error.subMessage.isNullOrEmpty()) {
            builder.append(StringDecoder.decode(byteArrayOf(), 171))
            builder.append(error.subMessage)
        }
        
        // A closing piece is appended even when none of the four fields was present.
        builder.append(StringDecryptor.decrypt(byteArrayOf(), 60))
        return builder.toString()
    }

    /**
     * 广告加载结果回调
     */
    override fun onLoadResult(item: ADParam?, result: ADDefine.ADResult?, error: AdLoadError?) {
        // Any result other than SUCCESS, including a null result, takes the failure branch.
        if (result == ADDefine.ADResult.SUCCESS) {
            LogWrapper.printLog(StringDecoder.decode(byteArrayOf(), 158), StringDecryptor.decrypt(byteArrayOf(), 94)+DescribeParam(item))
        } else {
            // If error is null, error?.describe() is null and string concatenation inserts the
            // text "null".
            LogWrapper.printLog(StringDecoder.decode(byteArrayOf(), 154), StringDecryptor.decrypt(byteArrayOf(), 81)+DescribeParam(item)+StringDecoder.decode(byteArrayOf(), 74)+error?.describe())
        }
    }

    /**
     * 广告状态变化回调
     */
    override fun onStatusChanged(item: ADParam?, status: Int) {
        // Joins item description, status label and, only for load failures, the error details,
        // separated by spaces.
        LogWrapper.printLog(StringDecoder.decode(byteArrayOf(), 238), StringDecoder.decode(byteArrayOf(), 221)+DescribeParam(item)+" "+describeStatus(status)+" "+adLoadErrorDesc(item, status))
    }

    override fun onRequest(item: ADParam?) {
    }

    override fun onClicked(item: ADParam?) {
        LogWrapper.printLog(StringDecoder.decode(byteArrayOf(), 159), StringDecoder.decode(byteArrayOf(), 160)+DescribeParam(item))
    }
}
