/*
 * Rewrites each HTTP response so its JSON body carries decrypted data: intercept reads the body,
 * decryptBody swaps an encrypted field for the JSON it holds, and any failure keeps the body as
 * read and goes to reportError, which limits error events through lastReportTime.
 */
package app.network.interceptor

import app.cache.debug.EventDispatcher
import app.ads.provider.AesCipherUtil
import app.base.common.events.source.provider.EventSource
import app.util.crypto.strings.decoder.SecondaryStringDecoder
import app.util.crypto.strings.decoder.StringDecoder
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidParameterSpecException
import java.util.concurrent.TimeUnit
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class DecryptingInterceptor : Interceptor {


    /**
     * Holds the time of the last reported error in milliseconds; starting at zero lets the first
     * error through.
     */
    var lastReportTime = 0L

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body
        val mediaType = body?.contentType()
        // The body can be read only once, so its text is kept and a new body is built from it
        // below; a missing body becomes an empty string, which fails JSON parsing and is reported.
        var content = body?.string() ?: ""

        try {
            content = decryptBody(content)
        } catch (e: Exception) {
            e.printStackTrace()
            reportError(e)
        }

        return response.newBuilder()
            .body(content.toResponseBody(mediaType))
            .build()
    }

    // Replaces the encrypted payload with its decrypted JSON array or object.
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidParameterSpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
        JSONException::class
    )
    fun decryptBody(body: String): String {
        val jsonObject = JSONObject(body)
        if (jsonObject.has(StringDecoder.decode(byteArrayOf(), 230))) {
            val encryptedData = jsonObject.getString(SecondaryStringDecoder.decode(byteArrayOf(), 17))
            if (encryptedData.isNotEmpty()) {
                val decryptedData = AesCipherUtil.decryptBase64(encryptedData)

                // Decrypted text that starts with the checked prefix is parsed as a JSON array and
                // anything else as an object; text that is neither throws JSONException to the
                // caller.
                if (decryptedData.startsWith(SecondaryStringDecoder.decode(byteArrayOf(), 210))) {
                    jsonObject.put(StringDecoder.decode(byteArrayOf(), 121), JSONArray(decryptedData))
                } else {
                    jsonObject.put(SecondaryStringDecoder.decode(byteArrayOf(), 133), JSONObject(decryptedData))
                }

                return jsonObject.toString()
            }
        }

        // Bodies without the field, or with the field empty, are returned unchanged.
        return body
    }

    // Reports at most one error every five seconds.
    fun reportError(e: Exception) {
        val currentTime = System.currentTimeMillis()

        // With reports at 10000 and then 13000 ms, the gap of 3000 is under 5000, so the second
        // one is dropped; a report at 15000 is exactly 5000 after the first and goes through.
        if (currentTime - lastReportTime < TimeUnit.SECONDS.toMillis(5L)) {
            return
        }

        lastReportTime = currentTime

        // Only the exception's class name is sent, not its message or stack trace.
        val simpleName = e::class.java.simpleName

        EventDispatcher.dispatchEvent(
            EventSource.current(), mapOf(
                SecondaryStringDecoder.decode(byteArrayOf(), 37) to StringDecoder.decode(byteArrayOf(), 196),
                SecondaryStringDecoder.decode(byteArrayOf(), 163) to simpleName,
            )
        )
    }
}
