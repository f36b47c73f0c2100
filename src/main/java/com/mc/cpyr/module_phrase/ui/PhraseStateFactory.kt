/*
 * Supplies a fresh LottieOverlay on each call, used as a lazy initializer.
 */
package com.mc.cpyr.module_phrase.ui

import app.anim.transition.LottieOverlay

object PhraseStateFactory : () -> LottieOverlay {
    override fun invoke(): LottieOverlay {
        return LottieOverlay()
    }
}
