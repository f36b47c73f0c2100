/*
 * Builds a signed, Base64URL-encoded JSON payload from an object's serialized fields. parseParams
 * flattens the object's JSON into key/value string pairs. signParams sorts them, joins the
 * non-empty ones, appends the device serial and takes an uppercase MD5 hex digest, which it adds
 * as one more pair. toJsonString and base64Url then produce the result. signParams sorts and
 * extends the list it is given in place, so the caller sees the list changed. The other methods
 * read the device model, brand, music volume and Android ID from the platform.
 */
package app.livedata.sync

import android.annotation.SuppressLint
import android.media.AudioManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import app.cache.util.AppContextHolder
import app.cache.debug.DeviceUtils
import sdk.core.base.util.log.print.LogLevel
import sdk.core.base.util.log.print.LogUtil
import app.util.JsonUtil
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import okio.ByteString.Companion.encodeUtf8
import org.json.JSONObject
import java.util.Locale

/**
 * 参数签名工具类
 * 
 * 1. 参数按 key 排序
 * 2. 拼接成 key=value 格式
 * 3. 拼接设备号
 * 4. MD5 签名并转大写
 * 5. 追加签名字段
 * 6. 整体转 JSON 后做 BASE64 URL 安全编码
 */
object ParamSigner {

    /**
     * 将对象转为参数列表
     */
    fun parseParams(obj: Any): MutableList<Pair<String, String>> {
        val params = mutableListOf<Pair<String, String>>()
        // Only top-level keys are read; a nested object or array becomes its JSON text through
        // toString, and a null JSON result gives an empty list.
        val json = JsonUtil.toJson2(obj)
        if (json != null) {
            val jsonObject = JSONObject(json)
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = jsonObject.get(key).toString()
                params.add(key to value)
            }
        }
        return params
    }

    /**
     * 参数拼接
     * 忽略空值
     * 跳过指定的字段名
     */
    fun joinParams(params: List<Pair<String, String>>, ignoreNullValue: Boolean): String {
        // When ignoreNullValue is set, pairs with empty values and pairs with one specific key are
        // dropped before joining; otherwise every pair is joined as it is.
        return if (ignoreNullValue) {
            params
                .filter { (_, value) -> value.isNotEmpty() }
                .filter { (key, _) -> key != StringDecoder.decode(byteArrayOf(), 219) }
                .joinToString(StringDecryptor.decode(byteArrayOf(), 237)) { (key, value) -> "$key=$value" }
        } else {
            params.joinToString(StringDecryptor.decode(byteArrayOf(), 237)) { (key, value) -> "$key=$value" }
        }
    }

    /**
     * 签名并转 JSON 字符串
     *
     * @param params 参数列表
     * @return BASE64 URL 编码后的 JSON 字符串
     */
    fun signParams(params: MutableList<Pair<String, String>>): String {
        // 1) 按key排序
        params.sortWith { a, b ->
            when {
                // Null pairs sort to the end; other pairs compare keys with the case-sensitive
                // String.compareTo, so "B" comes before "a".
                a == null && b == null -> 0
                a == null -> 1
                b == null -> -1
                else -> a.first.compareTo(b.first)
            }
        }

        // 2) 拼接成 key=value
        val js = joinParams(params, true)

        // 3) 追加设备号
        val getDeviceSN = "$js${StringDecryptor.decode(byteArrayOf(), 95)}${DeviceUtils.getDeviceSn()}"

        // 4) MD5 签名并转大写
        if (LogLevel.isEnabled(1)) {
            val logger = LogUtil.tag(StringDecoder.decode(byteArrayOf(), 45) + ParamSigner::class.java.simpleName)
            logger.debug(StringDecoder.decode(byteArrayOf(), 51) + getDeviceSN)
        }
        // The MD5 digest is 16 bytes, so the hex string is 32 characters, uppercased with the
        // default locale.
        val sb = getDeviceSN.encodeUtf8()
            .md5().hex().uppercase(Locale.getDefault())

        // 5) 追加签名字段
        params.add(StringDecryptor.decode(byteArrayOf(), 195) to sb)

        // 6) JSON + BASE64 URL 安全编码
        val jsonString = toJsonString(params)
        if (LogLevel.isEnabled(1)) {
            val logger = LogUtil.tag(StringDecryptor.decode(byteArrayOf(), 250) + ParamSigner::class.java.simpleName)
            logger.debug(StringDecryptor.decode(byteArrayOf(), 103) + jsonString)
        }
        // A null JSON string yields an empty result rather than an exception.
        val encodeBytes = jsonString?.let { json ->
            json.encodeUtf8()?.let { byteString ->
                byteString.base64Url()
            }
        } ?: ""
        return encodeBytes
    }

    /**
     * 转 JSON 字符串
     * 忽略空值
     */
    fun toJsonString(params: List<Pair<String, String>>): String? {
        // LinkedHashMap keeps the sorted order; a duplicate key keeps its first position but takes
        // the later value.
        val map = LinkedHashMap<String, String>()
        params.forEach { (key, value) ->
            if (value.isNotEmpty()) {
                map[key] = value
            }
        }
        return RouteNavigator.toJson(map)
    }

    /**
     * 获取设备型号
     */
    fun getDeviceModel(): String {
        return Build.MODEL
    }

    /**
     * 获取设备品牌
     */
    fun getDeviceBrand(): String {
        return Build.BRAND
    }

    /**
     * 获取音量
     */
    fun getMusicVolume(): Int {
        // Returns 0 when the audio service is not available.
        val audioManager = AppContextHolder.context.getSystemService(StringDecoder.decode(byteArrayOf(), 23)) as AudioManager?
        return audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
    }

    /**
     * Android ID
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(): String {
        val androidId = Settings.Secure.getString(
            AppContextHolder.context.getContentResolver(), StringDecryptor.decode(byteArrayOf(), 121)
        )
        Log.i(StringDecoder.decode(byteArrayOf(), 218), StringDecoder.decode(byteArrayOf(), 247) + androidId)
        return androidId
    }
}
