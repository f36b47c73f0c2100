/*
 * Runs the server half of a balance update: it sends a heartbeat through the signed client, then
 * on the main thread either stores the response data and resumes the waiting continuation with
 * true, or clears the shared loading flag, dismisses the dialog, logs, toasts and resumes with
 * false.
 */
package com.mc.cpyr.running.common.bank

import app.ads.model.ApiResponse
import app.ui.dialog.LoadingDialogFragment
import app.ui.util2.ToastUtils
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * Sends the balance request and reports the outcome to [continuation] on the main thread.
 * A non-200 response or an exception resets the dialog flag, dismisses the dialog and shows an error toast.
 */
suspend fun CoroutineScope.requestBalanceUpdate(
    continuation: Continuation<Boolean>,
    resultHolder: Ref.ObjectRef<String>,
    loadingDialog: LoadingDialogFragment
) {
    try {
        val result: ApiResponse<String> = AppConfig.signedClient.sendHeartbeat()
        // The try covers only the request; this main-thread block runs after the function has
        // already returned.
        launch(Dispatchers.Main) {
            if (result.code == 200) {
                // Missing data is replaced by a decrypted constant, so the holder never receives
                // null.
                resultHolder.element = result.data ?: StringDecryptor.decrypt(byteArrayOf(), 64)
                continuation.resume(true)
            } else {
                AppConfig.loading.set(false)
                loadingDialog.dismissAllowingStateLoss()
                AppConfig.getTransactionLogger().log(
                    StringDecoder.decrypt(byteArrayOf(), 202) + result.message +
                        StringDecryptor.decrypt(byteArrayOf(), 226) + result.resultCode + "]"
                )
                ToastUtils.showOrDefault(null)
                // Each branch resumes the continuation exactly once, with false on every failure.
                continuation.resume(false)
            }
        }
    } catch (e: Exception) {
        // Unlike the non-200 branch, the flag is cleared here on the calling thread, before the
        // main-thread block runs.
        AppConfig.loading.set(false)
        launch(Dispatchers.Main) {
            AppConfig.getTransactionLogger().log(StringDecoder.decrypt(byteArrayOf(), 50) + e.message)
            ToastUtils.showOrDefault(null)
            loadingDialog.dismissAllowingStateLoss()
            continuation.resume(false)
        }
    }
}
