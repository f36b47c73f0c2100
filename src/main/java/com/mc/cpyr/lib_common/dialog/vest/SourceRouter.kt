/*
 * Picks the show notice for the dialog's source when a dialog whose type is not 1 opens. Three
 * named sources each send their own Dispatcher2 notice, ENTRANCE dispatches the doubled-show
 * event, and other sources send nothing.
 */
package com.mc.cpyr.lib_common.dialog.vest

import com.mc.cpyr.lib_common.utils.Source
import app.animation.prefs.Dispatcher2
import app.cache.debug.EventDispatcher
import app.config.stat.event.key.names.EventKeys

internal class SourceRouter : (Source) -> Unit {
    override fun invoke(source: Source) {
        when (source) {
            Source.GOLDEN_EGG -> Dispatcher2.sendGoldenEggShowNotice()
            Source.SHEJIAO -> Dispatcher2.sendShejiaoShowNotice()
            Source.PANGOLIN -> Dispatcher2.sendPangolinShowNotice()
            Source.ENTRANCE -> EventDispatcher.instance.dispatch(
                EventKeys.doubledShowEvent()
            )
            else -> {}
        }
    }

    companion object {
        val instance = SourceRouter()
    }
}
