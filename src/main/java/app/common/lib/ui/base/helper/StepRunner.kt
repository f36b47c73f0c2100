package app.common.lib.ui.base.helper

import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/**
 * Runs a page's steps one after another: each step gets a continuation and resumes it with true to go on to the
 * next step; false stops the run and reports an error. When every step went on, success is reported.
 */
class StepRunner {

    private val steps = mutableListOf<(Continuation<Boolean>) -> Unit>()
    private var successListener: (() -> Unit)? = null
    private var errorListener: (() -> Unit)? = null

    fun onSuccess(listener: () -> Unit) {
        successListener = listener
    }

    fun onError(listener: () -> Unit) {
        errorListener = listener
    }

    fun addStep(step: (Continuation<Boolean>) -> Unit) {
        steps.add(step)
    }

    /** Runs the steps in order; returns whether all of them went on. */
    suspend fun await(): Boolean {
        for (step in steps) {
            val goOn = suspendCoroutine<Boolean> { cont -> step(cont) }
            if (!goOn) {
                errorListener?.invoke()
                return false
            }
        }
        successListener?.invoke()
        return true
    }

    companion object {
        val instance = this

        fun createRunner(): StepRunner = StepRunner()
    }
}
