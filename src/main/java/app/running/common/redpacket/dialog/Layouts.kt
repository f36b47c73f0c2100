package app.running.common.redpacket.dialog

import cn.mtjandroidkc.plpctseasy.R

/** Layouts of the red-packet web dialog (RedPacketDialogFragment). */
object Layouts {
    @JvmField val redPacketOverlay = R.layout.redpacket_overlay
}
