/*
 * Acts as an Int callback that, only on -1, sends a log request with the day amount and label on
 * the IO dispatcher and handles the reply on Main. A 200 reply logs its message, stores the day
 * amount and daily limit, and updates the shared balance; other codes log the result code and
 * message. Either way the reply is posted to the LiveData, the loading dialog is dismissed and the
 * loading flag is cleared.
 */
package com.mc.cpyr.running.common.bank

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import app.ui.dialog.LoadingDialogFragment
import app.ads.model.WithdrawHistory
import app.ui.util2.ToastUtils
import app.util.crypto.text.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TransactionCallback(
    private val scope: LifecycleCoroutineScope,
    private val amountDay: String,
    private val label: String,
    private val liveData: MutableLiveData<WithdrawHistory>,
    private val dialog: LoadingDialogFragment
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // Any other value is ignored: no request is sent, the dialog stays open and the loading
        // flag is not touched.
        if (value == -1) {
            scope.launch(Dispatchers.IO) {
                try {
                    val signedApiClient = AppConfig.signedClient
                    val result =
                        signedApiClient.sendLog(
                            amountDay,
                            label
                        )
                    // Apply the result on the main thread
                    launch(Dispatchers.Main) {
                        if (result.code == 200) {
                            AppConfig.getTransactionLogger().log(result.message)
                            // A non-numeric amountDay such as "12a" falls back to 0 instead of
                            // throwing, so 0 is stored as the day amount.
                            val amount = result.amountDay.toIntOrNull() ?: 0
                            AppConfig.setValue(GoldType.AMOUNT_DAY, amount)
                            AppConfig.setValue(GoldType.DAILY, result.dailyLimit)
                            AppConfig.balanceLiveData.value = result.amount
                        } else {
                            val errorMsg = result.message
                            AppConfig.getTransactionLogger().log(
                                StringDecoder.decode(byteArrayOf(), 217) + result.resultCode +
                                    StringDecoder.decode(byteArrayOf(), 164) + errorMsg + "]"
                            )
                        }
                        liveData.value = result
                        dialog.dismissAllowingStateLoss()
                        AppConfig.loading.set(false)
                    }
                } catch (e: Exception) {
                    // On failure the flag is cleared from the IO coroutine, while logging, the
                    // default toast and the dialog dismissal run on Main; liveData is not updated.
                    AppConfig.loading.set(false)
                    launch(Dispatchers.Main) {
                        AppConfig.getTransactionLogger()
                            .log(StringDecoder.decode(byteArrayOf(), 85) + e.message)
                        ToastUtils.showOrDefault(null)
                        dialog.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }
}
