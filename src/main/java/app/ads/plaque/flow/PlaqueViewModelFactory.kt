/*
 * View model factory that only produces RouteEntry instances.
 */
package app.ads.plaque.flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.text.codec.strings.ByteStringDecoder

class PlaqueViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(version: Class<T>): T {
        // Accepts RouteEntry or any supertype of it, and any other requested class throws.
        if (!version.isAssignableFrom(RouteEntry::class.java)) {
            throw IllegalArgumentException(ByteStringDecoder.decode(byteArrayOf(), 184))
        }
        return RouteEntry() as T
    }
}
