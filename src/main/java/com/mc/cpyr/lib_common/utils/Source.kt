package com.mc.cpyr.lib_common.utils

/** Where a reward game was entered from (app.anim.transition.ModelRouter.source); [desp] names it in logs. */
enum class Source {
    SUSPENSE, LAUNCH, MINE, WORD, CAROUSEL, BURST, FORTUNE, DAILY, CLEAR, GLANCE,
    ENTRANCE, GOLDEN_EGG, MAKE_MONEY, PANGOLIN, SHEJIAO, TASK;

    val desp: String get() = name
}
