/*
 * Picks the confirm notice for the dialog's source when the double button is tapped in type 2.
 * Three named sources each send their own Dispatcher2 notice, ENTRANCE dispatches the
 * doubled-confirm event, and any other source sends nothing.
 */
package com.mc.cpyr.lib_common.dialog.vest

import com.mc.cpyr.lib_common.utils.Source
import app.animation.prefs.Dispatcher2
import app.cache.debug.EventDispatcher
import app.config.stat.event.key.names.EventKeys

internal class AwardSourceActionHandler : (Source) -> Unit {
    override fun invoke(source: Source) {
        when (source) {
            Source.GOLDEN_EGG -> Dispatcher2.sendGoldenEggConfirmNotice()
            Source.SHEJIAO -> Dispatcher2.sendShejiaoConfirmNotice()
            Source.PANGOLIN -> Dispatcher2.sendPangolinConfirmNotice()
            Source.ENTRANCE -> EventDispatcher.instance.dispatch(
                EventKeys.doubledConfirmEvent()
            )
            else -> {}
        }
    }

    companion object {
        val instance = AwardSourceActionHandler()
    }
}
