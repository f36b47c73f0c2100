package app.running.common.redpacket.dialog

import cn.mtjandroidkc.plpctseasy.R

/** Drawables of the red-packet web dialog's overlay (RedPacketDialogFragment). */
object Drawables {
    @JvmField val iconLimitReached = R.drawable.redpacket_icon_limit
    @JvmField val iconRewardReady = R.drawable.redpacket_icon_ready
}
