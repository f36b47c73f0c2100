/*
 * Turns a failure into a one-entry map for reporting. mapError picks the key and value by the
 * throwable's runtime type, and mapMessage wraps a free-text message the same way. Only the HTTP
 * and API-response branches carry data taken from the exception itself; the other branches yield
 * fixed decoded strings.
 */
package app.ads.provider

import android.net.ParseException
import app.secure.strings.codec.core.StringCipher
import app.secure.strings.codec.core.StringDecoder
import com.google.gson.JsonParseException
import com.tz.gg.appproxy.config.ApiResponseException
import java.net.ConnectException
import java.net.UnknownHostException
import org.json.JSONException
import retrofit2.HttpException

object ErrorMapper {

    @JvmStatic
    fun mapError(throwable: Throwable): Map<String, String> {
        // Branches are tested top to bottom and the first match wins, so an exception that fits
        // two listed types maps by the earlier one; unlisted types fall to the else entry.
        return when (throwable) {
            is HttpException -> mapOf(
                StringDecoder.decode(byteArrayOf(), 211) to throwable.code().toString()
            )

            is JsonParseException -> mapOf(
                StringCipher.decode(byteArrayOf(), 244) to StringCipher.decode(byteArrayOf(), 166)
            )

            is JSONException -> mapOf(
                StringDecoder.decode(byteArrayOf(), 230) to StringCipher.decode(byteArrayOf(), 94)
            )

            is ParseException -> mapOf(
                StringDecoder.decode(byteArrayOf(), 225) to StringDecoder.decode(byteArrayOf(), 72)
            )

            is ConnectException -> mapOf(
                StringDecoder.decode(byteArrayOf(), 148) to StringCipher.decode(byteArrayOf(), 104)
            )

            is UnknownHostException -> mapOf(
                StringCipher.decode(byteArrayOf(), 127) to StringDecoder.decode(byteArrayOf(), 57)
            )

            is ApiResponseException -> mapOf(
                StringCipher.decode(byteArrayOf(), 3) to
                        StringCipher.decode(byteArrayOf(), 19) + throwable.respCode
            )

            else -> mapOf(StringDecoder.decode(byteArrayOf(), 88) to StringCipher.decode(byteArrayOf(), 179))
        }
    }

    @JvmStatic
    fun mapMessage(message: String): Map<String, String> {
        return mapOf(StringCipher.decode(byteArrayOf(), 94) to message)
    }

}
