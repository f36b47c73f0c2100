/*
 * Runtime exception whose localized message prepends a decoded prefix to the mutable detail
 * message.
 */
package com.mc.cpyr.guide.config

import common.util.text.codec.runtime.StringCipher

class BuildException(var mDetailMessage: String) : RuntimeException() {
    private val serialVersionUID = 6208777692136933357L
    override fun getLocalizedMessage(): String =
        StringCipher.decode(byteArrayOf(), 150) + mDetailMessage
}
