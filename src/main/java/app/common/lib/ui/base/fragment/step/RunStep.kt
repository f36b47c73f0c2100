package app.common.lib.ui.base.fragment.step

import androidx.lifecycle.LifecycleOwner
import app.common.lib.ui.base.helper.StepRunner
import kotlin.coroutines.Continuation

/** Adds [step], a step of [owner]'s page, to [runner]. */
fun runStep(owner: LifecycleOwner, runner: StepRunner, step: (Continuation<Boolean>) -> Unit) {
    runner.addStep(step)
}
