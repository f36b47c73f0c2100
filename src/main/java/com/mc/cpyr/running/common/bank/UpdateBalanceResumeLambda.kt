package com.mc.cpyr.running.common.bank

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import sdk.app.core.net.base.NetConfig
import app.ui.util2.ToastUtils
import sdk.text.codec.core.impl.ByteStringDecoder
import sdk.text.codec.core.impl.StringDecoder

class UpdateBalanceResumeLambda(
    private val continuation: Continuation<Boolean>,
    private val block: UpdateBalanceSuspendBlock,
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            val api = AppConfig.signedApi()
            val resp = api.sendSignedRequest(
                block.outer.tokenHolder.value, block.outer.element, block.outer.defaultDuration, block.outer.label
            )
            // UI updates and the result are delivered on the main dispatcher
            scope.launch(Dispatchers.Main) {
                if (resp.code == 200) {
                    resp.setLabel(block.outer.element)
                    block.outer.resultHolder.onSuccess(resp)
                    AppConfig.updateAmount(resp.amount)
                    AppConfig.updateGold(block.outer.tokenHolder, resp.amountDay)
                    AppConfig.updateGold(GoldType.AMOUNT_DAY, resp.num.toIntOrNull() ?: 0)
                    AppConfig.balanceStore().save(AppConfig.totalBalance())
                    AppConfig.toastStore().show(StringDecoder.decode(byteArrayOf(), 71))
                } else {
                    AppConfig.toastStore().show(
                        "${ByteStringDecoder.decode(byteArrayOf(), 143)}${resp.resultCode}${ByteStringDecoder.decode(byteArrayOf(), 219)}${resp.message}]"
                    )
                    ToastUtils.showResource(NetConfig.defaultDuration)
                }
                block.outer.loadingDialog.dismissAllowingStateLoss()
                AppConfig.isLoading().set(false)
                continuation.resume(false)
            }
        } catch (error: Exception) {
            AppConfig.isLoading().set(false)
            scope.launch(Dispatchers.Main) {
                AppConfig.toastStore().show("${ByteStringDecoder.decode(byteArrayOf(), 19)}${error.message}")
                ToastUtils.showResource(NetConfig.defaultDuration)
                block.outer.loadingDialog.dismissAllowingStateLoss()
                continuation.resume(false)
            }
        }
    }
}
