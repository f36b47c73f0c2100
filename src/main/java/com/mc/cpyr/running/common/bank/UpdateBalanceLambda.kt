package com.mc.cpyr.running.common.bank

import androidx.lifecycle.MutableLiveData
import app.ads.model.AmountResponse
import app.common.lib.ui.base.helper.StepRunner
import app.ui.dialog.LoadingDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/** Builds the balance update callback; a result of -1 runs the balance tasks in order. */
fun updateBalanceCallback(
    scope: CoroutineScope,
    balanceKey: String,
    goldType: GoldType,
    resultHolder: Ref.ObjectRef<String>,
    loadingDialog: LoadingDialogFragment,
    tag: String,
    liveData: MutableLiveData<Boolean>
): (Int) -> Unit = { code ->
    if (code == -1) {
        val runner = StepRunner.createRunner()
        runner.addStep(BalanceRequestTask(scope, balanceKey, goldType, resultHolder, loadingDialog))
        runner.addStep(BalanceResultTask(loadingDialog, tag, liveData))
        scope.launch {
            runner.await()
        }
    }
}

/** What one balance update works with, as its signed-request step ([UpdateBalanceSuspendBlock]) reads it. */
class UpdateBalanceLambda(
    val scope: CoroutineScope,
    val tokenHolder: GoldType,
    val element: String,
    val defaultDuration: String,
    val label: String,
    val resultHolder: MutableLiveData<AmountResponse>,
    val loadingDialog: LoadingDialogFragment
)
