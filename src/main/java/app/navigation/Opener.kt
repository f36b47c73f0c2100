/*
 * Contract for opening a content path with a context; the Factory companion's create() always
 * returns a new FileOpener.
 */
package app.navigation

import android.content.Context
import app.util.crypto.StringDecoder

fun interface Opener {
    fun open(context: Context, contentPath: String)

    companion object Factory {
        init {
            // Decoded values are discarded.
            StringDecoder.decode(byteArrayOf(), 96)
            StringDecoder.decode(byteArrayOf(), 75)
        }

        fun create(): Opener {
            return FileOpener()
        }
    }
}
