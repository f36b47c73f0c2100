/*
 * Declares an ARouter provider that downloads from a URL, plus a value type that pairs an error
 * code with a message.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.template.IProvider
import app.util.core.text.crypto.StringDecoder
import app.util.crypto.StringDecryptor

interface IDownloader : IProvider {

    fun download(url: String)

    /**
     * Equality and hashCode both use code and message, so instances with equal fields match as set
     * members or map keys.
     */
    class ErrorInfo(val code: Int, val message: String) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ErrorInfo) return false

            if (code != other.code) return false
            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            var result = code
            // Uses the usual multiply-by-31 combination, so code 2 with a message hash of 5 gives
            // 31 * 2 + 5 = 67.
            result = 31 * result + message.hashCode()
            return result
        }

        override fun toString(): String {
            // Places the code and the message between constant text pieces.
            return StringDecoder.decode(byteArrayOf(), 28) + code +
                StringDecryptor.decrypt(byteArrayOf(), 63) + message +
                StringDecryptor.decrypt(byteArrayOf(), 30)
        }

    }

}
