package app.api.signed.request

import ad.display.AdManager
import app.cache.debug.AppSession
import app.coins.api.ApiHolder
import app.ads.model.AmountResponse
import app.ads.model.ApiResponse
import app.ads.model.ListResponse
import app.ads.model.VideoDailyResponse
import app.ads.model.WithdrawHistory
import app.coins.api.request.SignedPingRequest
import app.coins.api.request.SignedRequestBody
import app.coins.api.request.SignedRequestHelper
import app.coins.api.request.SignedTimedRequest
import app.coins.api.request.SignedTokenRequest
import app.base.log.Logger
import app.cache.util.AppContextHolder
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okio.ByteString.Companion.encodeUtf8

/**
 * 带签名的API请求客户端
 */
class SignedApiClient {

    /**
     * 计算签名
     * @return 签名字符串
     */
    fun computeHash(first: String, second: String, third: String): String {
        val sessionM = AppSession.instance
        val stringBuilder = StringBuilder()
        stringBuilder.append(sessionM.appId())
        stringBuilder.append(sessionM.deviceId())
        stringBuilder.append(sessionM.sessionId())
        val jsonVersion = sessionM.sdkVersion()
        stringBuilder.append(jsonVersion + signPrefix)
        stringBuilder.append(sessionM.channel())
        stringBuilder.append(first)
        stringBuilder.append(second)
        stringBuilder.append(third)
        // the trailing salt is not written to the log
        val signData = stringBuilder.toString()
        stringBuilder.append(StringDecryptor.decrypt(byteArrayOf(), 11))
        getClient().log(StringDecryptor.decrypt(byteArrayOf(), 201) + signData + "]")
        return stringBuilder.toString().encodeUtf8().md5().hex()
    }

    /**
     * Sends a signed request that carries only the common session fields.
     *
     * @return The response from the server, as a [WithdrawHistory] object.
     */
    suspend fun sendPing(): WithdrawHistory {
        val params = signParams()
        val mSessionM = SignedPingRequest()
        fillCommonFields(mSessionM)
        mSessionM.setSign(params)
        val gson = getGson()
        val toJson = gson.toJson(mSessionM)
        val body = toJson.encodeUtf8().base64Url().toRequestBody(StringDecryptor.decrypt(byteArrayOf(), 212).toMediaTypeOrNull())
        return ApiHolder.instance.coinsApi.fetchHistory(body)
    }

    /**
     * Sends a signed heartbeat request with the current timestamp and ad type.
     *
     * @return The response from the server, as an [ApiResponse] object.
     */
    suspend fun sendHeartbeat(): ApiResponse<String> {
        val timestamp = System.currentTimeMillis().toString()
        val adManager = AdManager
        val params = signParams(timestamp, fourth = adManager.adType.toString())
        val mSessionM = SignedRequestHelper()
        fillCommonFields(mSessionM)
        mSessionM.setSign(params)
        mSessionM.setAdType(adManager.adType.toString())
        mSessionM.setTimestamp(timestamp)
        val gson = getGson()
        val toJson = gson.toJson(mSessionM)
        val body = toJson.encodeUtf8().base64Url().toRequestBody(StringDecoder.decode(byteArrayOf(), 234).toMediaTypeOrNull())
        return ApiHolder.instance.coinsApi.fetchContent(body)
    }

    /**
     * Sends a signed refresh request that carries only the common session fields.
     *
     * @return The response from the server, as a [ListResponse] object.
     */
    suspend fun sendRefresh(): ListResponse {
        val params = signParams()
        val mSessionM = SignedPingRequest()
        fillCommonFields(mSessionM)
        mSessionM.setSign(params)
        val gson = getGson()
        val toJson = gson.toJson(mSessionM)
        val body = toJson.encodeUtf8().base64Url().toRequestBody(StringDecryptor.decrypt(byteArrayOf(), 167).toMediaTypeOrNull())
        return ApiHolder.instance.coinsApi.fetchConfig(body)
    }

    /**
     * Copies the common session fields onto the request.
     */
    fun <T : SignedPingRequest> fillCommonFields(mSessionM: T): T {
        val session = AppSession.instance
        mSessionM.setAppId(session.appId())
        mSessionM.setSdkVersion(session.sdkVersion() + signPrefix)
        mSessionM.setDeviceId(session.deviceId())
        mSessionM.setChannel(session.channel())
        mSessionM.setSessionId(session.sessionId())
        return mSessionM
    }

    fun signParams(first: String = "", second: String = "", third: String = "", fourth: String = ""): String {
        val sesionM = AppSession.instance
        val stringBuilder = StringBuilder()
        stringBuilder.append(sesionM.appId())
        stringBuilder.append(sesionM.deviceId())
        stringBuilder.append(sesionM.sessionId())
        val jsonVersion = sesionM.sdkVersion()
        stringBuilder.append(jsonVersion + signPrefix)
        stringBuilder.append(sesionM.channel())
        stringBuilder.append(first)
        stringBuilder.append(second)
        stringBuilder.append(third)
        stringBuilder.append(fourth)
        // the trailing salt is not written to the log
        val signData = stringBuilder.toString()
        stringBuilder.append(StringDecryptor.decrypt(byteArrayOf(), 97))
        getClient().log(StringDecryptor.decrypt(byteArrayOf(), 26) + signData + "]")
        return stringBuilder.toString().encodeUtf8().md5().hex()
    }

    fun getGson(): Gson = AppContextHolder.instance().gson()

    /**
     * Sends a signed request for the given account together with the current timestamp
     * and the session's user key.
     *
     * @param account The account of the user.
     * @return The response from the server, as a [VideoDailyResponse] object.
     */
    suspend fun sendTokenRequest(account: String): VideoDailyResponse {
        val time = System.currentTimeMillis().toString()
        val sesionM = AppSession.instance
        val params = signParams(time, sesionM.userKey(), account)
        val mSessionM = SignedTokenRequest()
        fillCommonFields(mSessionM)
        mSessionM.setSign(params)
        mSessionM.setTimestamp(time)
        mSessionM.setAccount(account)
        mSessionM.setUserKey(sesionM.userKey())
        val gson = getGson()
        val toJson = gson.toJson(mSessionM)
        val body = toJson.encodeUtf8().base64Url().toRequestBody(StringDecryptor.decrypt(byteArrayOf(), 50).toMediaTypeOrNull())
        return ApiHolder.instance.coinsApi.fetchVideoCoins(body)
    }

    /**
     * Sends a log message to the server.
     *
     * The signature is generated with [computeHash].
     *
     * @param uid The user id sent with the message.
     * @param content The content of the log message.
     * @return The response from the server, as a [WithdrawHistory] object.
     */
    suspend fun sendLog(uid: String, content: String): WithdrawHistory {
        val sesionM = AppSession.instance
        val params = computeHash(uid, sesionM.userKey(), content)
        val mSessionM = SignedTimedRequest()
        fillCommonFields(mSessionM)
        mSessionM.setUid(uid)
        mSessionM.setUserKey(sesionM.userKey())
        mSessionM.setContent(content)
        mSessionM.setSign(params)
        val gson = getGson()
        val toJson = gson.toJson(mSessionM)
        val body = toJson.encodeUtf8().base64Url().toRequestBody(StringDecoder.decode(byteArrayOf(), 23).toMediaTypeOrNull())
        return ApiHolder.instance.coinsApi.deduct(body)
    }

    /**
     * Sends a signed request with the given account, orderId, product and amount.
     *
     * @param account The account of the user.
     * @param orderId The order ID of the request.
     * @param product The product of the request.
     * @param amount The amount of the request.
     * @return The response from the server, as an [AmountResponse] object.
     */
    suspend fun sendSignedRequest(account: String, orderId: String, product: String, amount: String): AmountResponse {
        val params = signParams(account, orderId, product, amount)
        val mSessionM = SignedRequestBody()
        fillCommonFields(mSessionM)
        mSessionM.setAccount(account)
        mSessionM.setOrderId(orderId)
        mSessionM.setAmount(amount)
        mSessionM.setProduct(product)
        mSessionM.setSign(params)
        val gson = getGson()
        val toJson = gson.toJson(mSessionM)
        val body = toJson.encodeUtf8().base64Url().toRequestBody(StringDecryptor.decrypt(byteArrayOf(), 188).toMediaTypeOrNull())
        return ApiHolder.instance.coinsApi.withdraw(body)
    }

    companion object {
        @JvmField
        var signPrefix = ""

        private fun getClient(): Logger.LoggerChannel = Logger.channel(StringDecoder.decode(byteArrayOf(), 96))
    }
}
