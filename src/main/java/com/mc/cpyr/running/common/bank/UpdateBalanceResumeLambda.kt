/*
 * Sends a signed balance-update request off the main thread and hands the outcome to a suspended
 * caller through its continuation. run reads its inputs from the enclosing UpdateBalanceLambda
 * held by the block, then switches to the main dispatcher to update stored state, log, and dismiss
 * the loading dialog. Both the success and error paths end by resuming the continuation.
 */
package com.mc.cpyr.running.common.bank

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.ui.util2.ToastUtils
import sdk.text.codec.core.impl.ByteStringDecoder
import sdk.text.codec.core.impl.StringDecoder

class UpdateBalanceResumeLambda(
    private val continuation: Continuation<Boolean>,
    private val block: UpdateBalanceSuspendBlock,
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            val api = AppConfig.signedClient
            val resp = api.sendSignedRequest(
                block.outer.tokenHolder.value, block.outer.element, block.outer.defaultDuration, block.outer.label
            )
            // UI updates and the result are delivered on the main dispatcher
            scope.launch(Dispatchers.Main) {
                // A 200 code stores the response, tagged with the element, and copies its num,
                // daily amount and balance into AppConfig. Any other code only logs the result
                // code and message and shows a toast.
                if (resp.code == 200) {
                    resp.label = block.outer.element
                    block.outer.resultHolder.value = resp
                    AppConfig.setValue(block.outer.tokenHolder, resp.num)
                    // An amountDay that is not a valid int is stored as 0.
                    AppConfig.setValue(GoldType.AMOUNT_DAY, resp.amountDay.toIntOrNull() ?: 0)
                    AppConfig.balanceLiveData.value = resp.amount
                    AppConfig.getTransactionLogger().log(StringDecoder.decode(byteArrayOf(), 71))
                } else {
                    AppConfig.getTransactionLogger().log(
                        "${ByteStringDecoder.decode(byteArrayOf(), 143)}${resp.resultCode}${ByteStringDecoder.decode(byteArrayOf(), 219)}${resp.message}]"
                    )
                    ToastUtils.showOrDefault(null)
                }
                block.outer.loadingDialog.dismissAllowingStateLoss()
                AppConfig.loading.set(false)
                continuation.resume(false)
            }
        } catch (error: Exception) {
            // The loading flag is cleared before switching to Main, whereas the success path
            // clears it on Main.
            AppConfig.loading.set(false)
            scope.launch(Dispatchers.Main) {
                AppConfig.getTransactionLogger().log("${ByteStringDecoder.decode(byteArrayOf(), 19)}${error.message}")
                ToastUtils.showOrDefault(null)
                block.outer.loadingDialog.dismissAllowingStateLoss()
                continuation.resume(false)
            }
        }
    }
}
