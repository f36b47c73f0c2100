package com.tz.gg.appproxy.config.bean

import com.google.gson.annotations.SerializedName as ConfigField
import shared.strings.codec.table.impl.provider.StringProvider
import app.util.crypto.StringDecryptor
import shared.text.codec.impl.bytes.StringDecoder
import java.io.Serializable

class WinMsg: Serializable {

    @ConfigField("msgId")
    var id: String = ""

    @ConfigField("msgType")
    var cateType: String = ""

    @ConfigField("icon1")
    var _icon1Uri: String? = ""
    val icon1Uri: String
        get() {
            return _icon1Uri ?: ""
        }

    @ConfigField("text1")
    var _text1: String? = ""
    val text1: String
        get() {
            return _text1 ?: ""
        }

    @ConfigField("icon2")
    var _icon2Uri: String? = ""
    val icon2Uri: String
        get() {
            return _icon2Uri ?: ""
        }

    @ConfigField("text2")
    var _text2: String? = ""
    val text2: String
        get() {
            return _text2 ?: ""
        }

    @ConfigField("btnText")
    var _btnText1: String? = ""
    val btnText1: String
        get() {
            return _btnText1 ?: ""
        }

    @ConfigField("per")
    var percent: String = StringDecoder.decode(byteArrayOf(), 113)

    @ConfigField("loadingMsg")
    var _cleaningText: String? = null
    val cleaningText: String
        get() {
            return _cleaningText ?: StringDecoder.decode(byteArrayOf(), 152)
        }

    @ConfigField("finshMsg")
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
