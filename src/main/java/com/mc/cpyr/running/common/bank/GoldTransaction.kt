package com.mc.cpyr.running.common.bank

import app.ads.model.AmountResponse
import app.util.crypto.text.codec.StringCipher
import app.util.crypto.text.codec.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import oo0o0O0.oO0o0oOo.oOo00oO0

class GoldTransaction(
    private val type: GoldType,
    private val amountDay: String,
    private val label: String,
    private val timestamp: String,
    private val liveData: oOo00oO0<AmountResponse>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val signedApiClient = AppConfig.apiClient(AppConfig.instance)
            val result = signedApiClient.sendSignedRequest(type.value, amountDay, label, timestamp)
            // Apply the result on the main thread
            scope.launch(Dispatchers.Main) {
                if (result.code == 200) {
                    liveData.o0oOo0(result)
                    AppConfig.instance.setMessage(result.message)
                    AppConfig.instance.saveAmount(type, result.num)
                    AppConfig.liveDataOf(AppConfig.instance)
                        .o0oOo0(AppConfig.instance.timestamp())
                } else {
                    AppConfig.errorLiveData(AppConfig.instance).oO00o0OO(
                        StringCipher.decode(byteArrayOf(), 120) + result.errorCode +
                            StringDecoder.decode(byteArrayOf(), 36) + result.errorMsg + "]"
                    )
                }
                AppConfig.instance.loading().set(false)
            }
        } catch (e: Exception) {
            AppConfig.instance.loading().set(false)
            e.printStackTrace()
        }
    }
}
