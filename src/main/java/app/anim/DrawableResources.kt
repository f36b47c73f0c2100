package app.anim

import cn.mtjandroidkc.plpctseasy.R

/** Drawables of the reward animations. */
object DrawableResources {
    /** The coin app.anim.transition.FlyAnimator flies to the wallet. */
    val flyingImage: Int get() = R.drawable.fly_coin
}
