package app.anim

import cn.mtjandroidkc.plpctseasy.R

/** Raw sounds of the reward animations. */
object RawResources {
    /** The sound app.anim.transition.SoundPlayer plays. */
    val soundEffect: Int get() = R.raw.sound_effect
}
