package app.running.common.redpacket.dialog

import app.cache.util.AppContextHolder
import cn.mtjandroidkc.plpctseasy.R

/** Tips the red-packet web dialog shows when its ring is tapped. */
object RouteEntry {
    val limitReachedTip: String
        get() = AppContextHolder.context().getString(R.string.redpacket_limit_reached_tip)

    val progressTip: String
        get() = AppContextHolder.context().getString(R.string.redpacket_progress_tip)
}
