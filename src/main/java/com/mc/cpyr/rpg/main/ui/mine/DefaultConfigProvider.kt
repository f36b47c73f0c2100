/*
 * Builds a fresh AnimationOverlay from two strings decoded by StringDecoder each time it is
 * invoked.
 */
package com.mc.cpyr.rpg.main.ui.mine

import app.ui.anim.AnimationOverlay
import com.strings.crypto.core.cipher.StringDecoder

object DefaultConfigProvider : () -> AnimationOverlay {

    override fun invoke(): AnimationOverlay {
        var x = AnimationOverlay(
            StringDecoder.decode(byteArrayOf(), 165),
            StringDecoder.decode(byteArrayOf(), 13)
        )
        return x
    }
}
