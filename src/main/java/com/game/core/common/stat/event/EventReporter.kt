package com.game.core.common.stat.event

import app.cache.debug.EventDispatcher
import app.util.crypto.StringDecryptor

/**
 * The scratch card's statistics events: the page shown, a card played. Their names are hidden strings
 * (a decoder gives "" for them).
 */
object EventReporter {

    fun onScratchPageShow() = EventDispatcher.dispatch(StringDecryptor.decode(byteArrayOf(), 118))

    fun onScratchPlay() = EventDispatcher.dispatch(StringDecryptor.decode(byteArrayOf(), 119))
}
