/*
 * Sends a signed request for one gold type and day amount, then applies the reply on the main
 * thread. A 200 reply is posted to the caller's LiveData and its message is logged. The reply's
 * num is stored under the type, and the shared balance is updated. Any other code only logs the
 * result code and message. The shared loading flag is cleared in both branches and when the
 * request throws.
 */
package com.mc.cpyr.running.common.bank

import androidx.lifecycle.MutableLiveData
import app.ads.model.AmountResponse
import app.util.crypto.text.codec.StringCipher
import app.util.crypto.text.codec.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GoldTransaction(
    private val type: GoldType,
    private val amountDay: String,
    private val label: String,
    private val timestamp: String,
    private val liveData: MutableLiveData<AmountResponse>
) {
    /**
     * The signed request runs on whatever dispatcher the caller uses; only the reply handling is
     * launched on Main in the given scope.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val signedApiClient = AppConfig.signedClient
            val result = signedApiClient.sendSignedRequest(type.value, amountDay, label, timestamp)
            // Apply the result on the main thread
            scope.launch(Dispatchers.Main) {
                if (result.code == 200) {
                    liveData.value = result
                    AppConfig.getTransactionLogger().log(result.message)
                    AppConfig.setValue(type, result.num)
                    AppConfig.balanceLiveData.value = result.amount
                } else {
                    AppConfig.getTransactionLogger().log(
                        StringCipher.decode(byteArrayOf(), 120) + result.resultCode +
                            StringDecoder.decode(byteArrayOf(), 36) + result.message + "]"
                    )
                }
                AppConfig.loading.set(false)
            }
        } catch (e: Exception) {
            AppConfig.loading.set(false)
            e.printStackTrace()
        }
    }
}
