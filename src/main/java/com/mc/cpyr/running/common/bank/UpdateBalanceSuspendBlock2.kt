package com.mc.cpyr.running.common.bank

import app.ui.dialog.LoadingDialogFragment
import app.util.crypto.StringDecryptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * First balance task: new-user and daily-login gold, as well as the special balance key,
 * succeed at once; every other case asks the server.
 */
class BalanceRequestTask(
    private val scope: CoroutineScope,
    private val balanceKey: String,
    private val goldType: GoldType,
    private val resultHolder: Ref.ObjectRef<String>,
    private val loadingDialog: LoadingDialogFragment
) : (Continuation<Boolean>) -> Unit {

    override fun invoke(continuation: Continuation<Boolean>) {
        if (balanceKey != StringDecryptor.decrypt(byteArrayOf(), 210)) {
            if (goldType != GoldType.NEW_USER && goldType != GoldType.LOGIN_DAILY) {
                scope.launch {
                    requestBalanceUpdate(continuation, resultHolder, loadingDialog)
                }
            } else {
                continuation.resume(true)
            }
        } else {
            continuation.resume(true)
        }
    }
}
