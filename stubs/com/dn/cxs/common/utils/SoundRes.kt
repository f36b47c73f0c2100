// Stand-in for the vendor framework's sound table com.dn.cxs.common.utils.SoundRes (not published): the raw
// sounds the red-packet dialogs play. The app ships one sound, so all name it.
package com.dn.cxs.common.utils

import cn.mtjandroidkc.plpctseasy.R

object SoundRes {
    val REDPACKET_PREVIEW: Int get() = R.raw.sound_effect
    val REDPACKET_NEW: Int get() = R.raw.sound_effect
    val REDPACKET_REWARD: Int get() = R.raw.sound_effect
}
