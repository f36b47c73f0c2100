package app.nav.bridge

import android.content.Context
import app.util.crypto.StringDecryptor

/**
 * Looks up the string stored under a fixed key.
 */
class NamedStringLookup(
    context: Context,
    defaultValue: String = ""
) : StringLookup(context, StringDecryptor.decode(byteArrayOf(), 247), defaultValue)
