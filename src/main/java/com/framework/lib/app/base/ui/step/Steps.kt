package com.framework.lib.app.base.ui.step

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.framework.lib.app.base.helper.StepRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/**
 * Adds to [runner] a step that hands [block] a continuation to resume with its answer; once [owner] is destroyed
 * the step answers false without running.
 */
fun addStep(owner: LifecycleOwner, runner: StepRunner, block: (Continuation<Boolean>) -> Unit) {
    runner.addStep {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) false
        else suspendCoroutine<Boolean> { block(it) }
    }
}
