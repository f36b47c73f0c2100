package com.framework.lib.app.base.helper

/**
 * Runs suspending steps one after another. Each step answers whether the chain may go on; in [Mode.STOP_ON_FALSE]
 * a step answering false ends the chain, in [Mode.RUN_ALL] every step runs. The finish callback runs at the end.
 */
class StepRunner private constructor() {

    enum class Mode { STOP_ON_FALSE, RUN_ALL }

    private val steps = mutableListOf<suspend () -> Boolean>()
    private var onFinish: (() -> Unit)? = null
    private var mode = defaultMode()

    fun setOnFinish(block: () -> Unit) {
        onFinish = block
    }

    fun setMode(mode: Mode) {
        this.mode = mode
    }

    fun defaultMode(): Mode = Mode.STOP_ON_FALSE

    fun addStep(step: suspend () -> Boolean) {
        steps.add(step)
    }

    suspend fun start() {
        for (step in steps.toList()) {
            if (!step() && mode == Mode.STOP_ON_FALSE) break
        }
        onFinish?.invoke()
    }

    companion object {
        fun create(): StepRunner = StepRunner()
    }
}
