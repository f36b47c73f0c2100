package com.mc.cpyr.running.common.bank

import androidx.lifecycle.MutableLiveData
import app.ui.dialog.LoadingDialogFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Last balance task, reached only when the balance request went on: closes the loading dialog,
 * frees the gateway and reports true on [liveData].
 */
class BalanceResultTask(
    private val loadingDialog: LoadingDialogFragment,
    private val tag: String,
    private val liveData: MutableLiveData<Boolean>
) : (Continuation<Boolean>) -> Unit {
    override fun invoke(continuation: Continuation<Boolean>) {
        loadingDialog.dismissAllowingStateLoss()
        AppConfig.loading.set(false)
        AppConfig.getTransactionLogger().log(tag)
        liveData.value = true
        continuation.resume(true)
    }
}
