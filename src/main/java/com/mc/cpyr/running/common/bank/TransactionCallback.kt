package com.mc.cpyr.running.common.bank

import app.ads.core.coins.sdk.SdkConstants
import app.ui.dialog.LoadingDialogFragment
import app.ads.core.coins.sdk.model.response.ReportResponse
import app.ads.core.util.ui.ErrorNotifier
import app.util.crypto.text.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import oo0o0O0.oO0o0oOo.oO0o0oOo_2
import oo0o0O0.oO0o0oOo.oOo00oO0

class TransactionCallback(
    private val scope: oO0o0oOo_2,
    private val amountDay: String,
    private val label: String,
    private val liveData: oOo00oO0<ReportResponse>,
    private val dialog: LoadingDialogFragment
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        if (value == -1) {
            scope.launch(Dispatchers.IO) {
                try {
                    val signedApiClient = AppConfig.apiClient(AppConfig.instance)
                    val result =
                        signedApiClient.sendReport(
                            amountDay,
                            label
                        )
                    // Apply the result on the main thread
                    launch(Dispatchers.Main) {
                        if (result.code == 200) {
                            AppConfig.instance.setMessage(result.message)
                            val amount = result.amount.toIntOrNull() ?: 0
                            AppConfig.instance.saveAmount(GoldType.AMOUNT_DAY, amount)
                            AppConfig.instance.saveAmount(GoldType.DAILY, result.dailyLimit)
                            AppConfig.liveDataOf(AppConfig.instance)
                                .o0oOo0(AppConfig.instance.timestamp())
                        } else {
                            val errorMsg = result.errorMsg
                            AppConfig.errorLiveData(AppConfig.instance).oO00o0OO(
                                StringDecoder.decode(byteArrayOf(), 217) + result.errorCode +
                                    StringDecoder.decode(byteArrayOf(), 164) + errorMsg + "]"
                            )
                        }
                        liveData.o0oOo0(result)
                        dialog.dismissAllowingStateLoss()
                        AppConfig.instance.loading().set(false)
                    }
                } catch (e: Exception) {
                    AppConfig.instance.loading().set(false)
                    launch(Dispatchers.Main) {
                        AppConfig.errorLiveData(AppConfig.instance)
                            .oO00o0OO(StringDecoder.decode(byteArrayOf(), 85) + e.message)
                        ErrorNotifier.show(SdkConstants.DEFAULT_ERROR)
                        dialog.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }
}
