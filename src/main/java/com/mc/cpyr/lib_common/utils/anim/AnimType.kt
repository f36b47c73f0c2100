package com.mc.cpyr.lib_common.utils.anim

/** The animations animation.lifecycle.ticker.AnimatorFactory makes. */
enum class AnimType {
    /** AnimatorImpl: one ObjectAnimator on a view property. */
    ROTATION,

    /** ZoomAnimator: scales a view up and down. */
    ZOOM,

    /** TranslateAnimator: moves a view. */
    TRANSLATE,

    /** ValueAnimatorDriver: animates a number and publishes it formatted. */
    VALUE
}
