package com.mc.cpyr.lib_common.utils

/** The reward games a reward dialog can be shown for (app.anim.transition.ModelRouter.model). */
enum class Model {
    FACE, LOTTERY, SKY, CORNUCOPIA, CUSTOM, GOOGLE, MINE, PHRASE, SCRATCH, VIRT
}
