/*
 * Saves and loads Timestamped objects as JSON through the app context's store, using the shared
 * Gson instance. store serializes a Timestamped value and returns the store's Single, or returns
 * null for any other value; loadJson fetches the string for a key and maps it through JsonDecoder.
 * Both directions call touch when DateHelper reports that the timestamp falls on a different day,
 * so a value saved yesterday comes back carrying the current time.
 */
package app.remote.json

import com.google.gson.Gson

import java.lang.reflect.Type

import io.reactivex.rxjava3.core.Single

import io.reactivex.rxjava3.functions.Function

import app.common.lib.base.data.storage.Challenge
import app.common.lib.base.data.storage.ApiHolder
import app.common.lib.base.json.gson.GsonProvider
import app.base.log.Logger
import app.anim.transition.DateHelper
import app.util.text.strings.codec.StringDecoder
import app.util.crypto.StringDecryptor

object JsonStore {

    private fun log(): Logger.LoggerChannel = Logger.channel(StringDecoder.decode(byteArrayOf(), 111))
    private fun gson(): Gson = GsonProvider.getInstance().gson

    /**
     * The caller's T must match type, because the decoder's cast is unchecked and a mismatch only
     * shows up when the emitted value is used.
     */
    fun <T : Timestamped> loadJson(key: String, type: Type): Single<T> {
        return ApiHolder.appContext.store.fetch(key).map(JsonDecoder<T>(key, type))
    }

    /**
     * Writes nothing and returns null when value is not Timestamped, null included.
     */
    fun store(key: String, value: Any?): Single<Challenge>? {
        if (value is Timestamped) {
            // touch runs before serialization, so the JSON written to the store already carries
            // the refreshed timestamp.
            if (DateHelper.isDifferentDay(value.timestamp)) {
                log().log(StringDecryptor.decrypt(byteArrayOf(), 218) + value.javaClass.simpleName + StringDecoder.decode(byteArrayOf(), 177))
                log().log(StringDecoder.decode(byteArrayOf(), 49) + value.timestamp + StringDecoder.decode(byteArrayOf(), 85) + System.currentTimeMillis() + StringDecryptor.decrypt(byteArrayOf(), 0))
                value.touch()
            }
            val json = gson().toJson(value)
            return ApiHolder.appContext.store.storeJson(key, json)
        }
        return null
    }

    class JsonDecoder<T>(private val key: String, private val type: Type) :
        Function<String, T> {

        @Suppress("UNCHECKED_CAST")
        override fun apply(json: String?): T? {
            // Declared outside try so the catch branch can still return whatever was parsed before
            // the exception.
            var timestamped: Timestamped? = null
            return try {
                // Null or empty input is logged and yields null instead of reaching Gson.
                if (json == null || json.isEmpty()) {
                    log().error(StringDecryptor.decrypt(byteArrayOf(), 75) + key + StringDecryptor.decrypt(byteArrayOf(), 188))
                    return null
                }

                // Gson builds an instance of the given type, so subclasses of Timestamped keep
                // their own fields.
                timestamped = gson().fromJson<Timestamped>(json, type)

                // Проверяем, если дата изменилась, обновляем timestamp
                if (DateHelper.isDifferentDay(timestamped?.timestamp) && timestamped != null) {
                    timestamped.touch()
                }

                log().log(StringDecoder.decode(byteArrayOf(), 30) + (timestamped?.javaClass?.simpleName ?: StringDecoder.decode(byteArrayOf(), 123)) + StringDecryptor.decrypt(byteArrayOf(), 42) + timestamped?.timestamp)
                log().debug(StringDecryptor.decrypt(byteArrayOf(), 167) + timestamped?.toString())

                @Suppress("UNCHECKED_CAST")
                timestamped as T
            } catch (e: Exception) {
                log().error(StringDecoder.decode(byteArrayOf(), 35) + e.message)
                // При ошибке после разбора возвращаем уже разобранный объект
                timestamped as T
            }
        }
    }
}
