/*
 * Holds the sharing setup for one app id, with a nickname and a token that only this class can
 * change, plus an optional AppIdHolder. Two nested wrappers, AppIdHolder and AppIdValue, each
 * carry a nullable appid that Gson fills from JSON through SerializedName. Both wrappers compare
 * and hash by that single value alone.
 */
package app.social.model

import com.google.gson.annotations.SerializedName
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

class ShareConfig(val appId: String) {
    var nickname: String = ""
        private set

    /**
     * Starts from a decoded constant, and the private setter means no code outside this class can
     * replace it.
     */
    var token: String = StringDecoder.decode(byteArrayOf(), 197)
        private set

    var holder: AppIdHolder? = null

    /**
     * Uses plain string equality against the constructor's appId, so case matters and "abc" does
     * not match "ABC".
     */
    fun matchesAppId(_appId: String): Boolean {
        return appId == _appId
    }

    class Defaults

    class AppIdHolder {
        /**
         * Gson writes this through reflection despite the private setter, and the value stays null
         * when the JSON has no appid key.
         */
        @field:SerializedName("appid")
        var appId: String? = null
            private set

        override fun toString(): String {
            return StringDecoder.decode(byteArrayOf(), 14) + appId + ")"
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is AppIdHolder) return false
            val x = this.appId
            val y = other.appId
            // Two holders whose ids are both null count as equal, while a null on only one side
            // makes them unequal.
            if (x == null) {
                return y == null
            }
            return (x == y)
        }

        override fun hashCode(): Int {
            var result = 0
            val appId = this.appId
            // From a start of 0, a null id hashes to 0 and any other id to the string's own hash,
            // so equal holders get equal hashes.
            result = result * 31 + (appId?.hashCode() ?: 0)
            return result
        }
    }

    class AppIdValue {
        override fun toString(): String {
            return StringDecoder.decode(byteArrayOf(), 57) + appId + ")"
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is AppIdValue) return false
            val x = this.appId
            val y = other.appId
            if (x == null) {
                return y == null
            }
            return (x == y)
        }

        override fun hashCode(): Int {
            var result = 0
            val appId = this.appId
            result = result * 31 + (appId?.hashCode() ?: 0)
            return result
        }

        /**
         * With a private field and no accessor, only Gson's reflection and this class's own
         * methods can read or set the id.
         */
        @field:SerializedName("appid")
        private var appId: String? = null
    }

    fun reserveValue(value: AppIdValue?) {
        // No-op.
    }

    companion object {
        /**
         * Runs once, when the JVM initialises ShareConfig, because Kotlin places companion init
         * blocks in the outer class's static initialiser.
         */
        init {
            // Decoded values are discarded.
            StringDecoder.decode(byteArrayOf(), 239)
            StringDecoder.decode(byteArrayOf(), 68)
            StringDecryptor.decrypt(byteArrayOf(), 166)
        }
    }
}
