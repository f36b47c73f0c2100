/*
 * Holds two keys read from ShellConfig, and runs a fixed series of StringDecoder and
 * StringDecryptor calls when the companion is initialized.
 */
package app.nav.contract

import app.shell.config.ShellConfig
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

class NavConfig {

    companion object {

        /**
         * Companion properties and init blocks run in source order, so both keys are read before
         * any decode call, with primaryKey read before secondaryKey.
         */
        val crypt6 = ShellConfig.primaryKey()
        val crypt7 = ShellConfig.secondaryKey()

        // 返回值未使用
        init {
            // The calls run strictly in this order and alternate between decode and decrypt2. Each
            // call passes an empty array and a differing number, and decrypt2 receives 109 twice.
            StringDecoder.decode(byteArrayOf(), 225)
            StringDecryptor.decrypt2(byteArrayOf(), 179)
            StringDecoder.decode(byteArrayOf(), 96)
            StringDecoder.decode(byteArrayOf(), 37)
            StringDecoder.decode(byteArrayOf(), 32)
            StringDecoder.decode(byteArrayOf(), 22)
            StringDecoder.decode(byteArrayOf(), 36)
            StringDecryptor.decrypt2(byteArrayOf(), 172)
            StringDecoder.decode(byteArrayOf(), 208)
            StringDecryptor.decrypt2(byteArrayOf(), 109)
            StringDecoder.decode(byteArrayOf(), 246)
            StringDecoder.decode(byteArrayOf(), 140)
            StringDecoder.decode(byteArrayOf(), 45)
            StringDecryptor.decrypt2(byteArrayOf(), 56)
            StringDecoder.decode(byteArrayOf(), 122)
            StringDecryptor.decrypt2(byteArrayOf(), 123)
            StringDecoder.decode(byteArrayOf(), 177)
            StringDecryptor.decrypt2(byteArrayOf(), 2)
            StringDecryptor.decrypt2(byteArrayOf(), 100)
            StringDecoder.decode(byteArrayOf(), 197)
            StringDecoder.decode(byteArrayOf(), 154)
            StringDecryptor.decrypt2(byteArrayOf(), 109)
            StringDecoder.decode(byteArrayOf(), 239)
            StringDecoder.decode(byteArrayOf(), 30)
        }
    }

}
