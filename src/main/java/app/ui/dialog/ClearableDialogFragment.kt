/*
 * Fixes the tag name passed to the ad loader to a value decoded at runtime.
 */
package app.ui.dialog

import app.util.crypto.StringDecoder

abstract class ClearableDialogFragment<T> : AdDialogFragment<T>() {
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getTagName(): String {
        return StringDecoder.decode(byteArrayOf(), 70)
    }
}
