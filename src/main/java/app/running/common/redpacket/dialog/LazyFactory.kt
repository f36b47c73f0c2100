/*
 * Exposes five view ids of the red-packet overlay as static fields (JvmField), so Java code reads
 * them directly, without getters.
 */
package app.running.common.redpacket.dialog

import cn.mtjandroidkc.plpctseasy.R

/** View ids of the red-packet web dialog's overlay (layout/redpacket_overlay). */
object LazyFactory {
    @JvmField val progressView = R.id.redpacket_overlay_progress
    @JvmField val redPacketIcon = R.id.redpacket_overlay_icon
    @JvmField val amountText = R.id.redpacket_overlay_amount
    @JvmField val contentView = R.id.redpacket_overlay_content
    @JvmField val animationView = R.id.redpacket_overlay_animation
}
