package com.game.core.common.stat.event

import app.cache.debug.EventDispatcher

/** The scratch card's statistics events: the page shown, a card played. */
object EventReporter {

    fun onScratchPageShow() = EventDispatcher.dispatch("scratch_page_show")

    fun onScratchPlay() = EventDispatcher.dispatch("scratch_play")
}
