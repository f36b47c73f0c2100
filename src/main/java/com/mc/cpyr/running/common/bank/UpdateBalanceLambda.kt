package com.mc.cpyr.running.common.bank

import androidx.lifecycle.MutableLiveData
import app.core.task.TaskRunner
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
        val runner = TaskRunner.create()
        runner.add(BalanceRequestTask(scope, balanceKey, goldType, resultHolder, loadingDialog))
        runner.add(BalanceResultTask(loadingDialog, tag, liveData))
        scope.launch {
            runner.start()
        }
    }
}
