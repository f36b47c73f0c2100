/*
 * Holds one message record that Gson fills from JSON keys via the serialized names. Each nullable
 * backing field is paired with a non-null getter that substitutes a fallback, so readers never see
 * null.
 */
package com.tz.gg.appproxy.config.bean

import com.google.gson.annotations.SerializedName
import shared.strings.codec.table.impl.provider.StringProvider
import app.util.crypto.StringDecryptor
import shared.text.codec.impl.bytes.StringDecoder
import java.io.Serializable

class WinMsg: Serializable {

    @SerializedName("msgId")
    var id: String = ""

    @SerializedName("msgType")
    var cateType: String = ""

    @SerializedName("icon1")
    var _icon1Uri: String? = ""
    /**
     * Gson can write null into the backing field when the JSON value is null, so this getter
     * returns an empty string instead.
     */
    val icon1Uri: String
        get() {
            return _icon1Uri ?: ""
        }

    @SerializedName("text1")
    var _text1: String? = ""
    val text1: String
        get() {
            return _text1 ?: ""
        }

    @SerializedName("icon2")
    var _icon2Uri: String? = ""
    val icon2Uri: String
        get() {
            return _icon2Uri ?: ""
        }

    @SerializedName("text2")
    var _text2: String? = ""
    val text2: String
        get() {
            return _text2 ?: ""
        }

    @SerializedName("btnText")
    var _btnText1: String? = ""
    val btnText1: String
        get() {
            return _btnText1 ?: ""
        }

    @SerializedName("per")
    var percent: String = StringDecoder.decode(byteArrayOf(), 113)

    @SerializedName("loadingMsg")
    var _cleaningText: String? = null
    val cleaningText: String
        get() {
            // When loadingMsg is absent or null, a decoded default is returned.
            return _cleaningText ?: StringDecoder.decode(byteArrayOf(), 152)
        }

    /**
     * The key must match the incoming JSON exactly as spelled, or the field stays null.
     */
    @SerializedName("finshMsg")
    var _cleanAfterText: String? = null
    val cleanAfterText: String
        get() {
            return _cleanAfterText ?: StringDecoder.decode(byteArrayOf(), 21)
        }

    companion object {
        private val CATE_UNLOCK = StringProvider.get()

        @JvmField
        val CATE_HOME = StringDecryptor.decrypt(byteArrayOf(), 35)
    }

}
