/*
 * Drives a wallet screen by launching a coroutine per request, collecting a repository flow, and
 * turning each emitted Resource into LiveData updates or toasts. Most calls switch the shared
 * loadState indicator on before collecting and off on each emission. walletResult holds the whole
 * red-packet response and items holds only its withdraw history. A successful fetchBalance chains
 * into loadWallet.
 */
package app.login.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ad.params.BillRecord
import app.ad.params.RedPacketInfo
import app.analytics.EventTracker
import app.model.TextToggle
import app.core.base.common.util.result.Resource
import app.rpg.repository.flow.HomeRepository
import app.util.launchInScope
import app.toast.ToastUtil
import app.util.crypto.DecodeHexApp
import app.util.crypto.DecodeStringApp

class WalletViewModel(repository: HomeRepository) : RepositoryViewModel(repository) {
    val walletResult = MutableLiveData<Resource<RedPacketInfo>>()

    /**
     * s is passed to repository.login ahead of phone and password; when an error has no message, a
     * fixed decoded string is shown instead.
     */
    fun login(phone: String, password: String, s: String) {
        launchInScope(this) {
            repository.login(s, phone, password).collect { res ->
                loadState.value = TextToggle(false)
                if (res.isSuccess()) {
                    ToastUtil.show(DecodeStringApp(byteArrayOf(), 0x00dd))
                } else if (res.isError()) {
                    ToastUtil.show(res.message() ?: DecodeStringApp(byteArrayOf(), 0x001e))
                }
            }
        }
    }

    fun loadWallet() {
        launchInScope(this) {
            // walletResult receives every emitted Resource unchanged, errors included, so
            // observers must check its state.
            loadState.value = TextToggle(true, "")
            repository.fetchRedPacketInfo().collect { res ->
                loadState.value = TextToggle(false, "")
                walletResult.value = res
            }
        }
    }

    val items = MutableLiveData<List<BillRecord>>()

    fun loadItems(){
        launchInScope(this) {
            // Clears the error text before fetching; unlike loadWallet, this path calls
            // refreshState on each emission instead of toggling loadState.
            this@WalletViewModel.setError("")
            repository.fetchRedPacketInfo()
                .collect { res ->
                    refreshState()
                    if (res.isSuccess()) {
                        items.value = res.data!!.withdrawHistory
                    } else if (res.isError()) {
                        ToastUtil.show(res.message().toString())
                    }
                }
        }
    }

    fun fetchBalance(amountText: Int, aliAccount: String) {
        launchInScope(this) {
            loadState.value = TextToggle(true, "")
            // The Int amount is sent as text, and the middle argument is a decoded constant.
            repository.getBalance(amountText.toString(), DecodeHexApp(byteArrayOf(), 0xa4), aliAccount).collect { expNoteResource ->
                loadState.value = TextToggle(false, "")
                if (expNoteResource.isSuccess()) {
                    EventTracker.trackUpload(aliAccount)
                    // Reloads walletResult so the screen reflects the balance after the
                    // withdrawal.
                    loadWallet()
                    ToastUtil.show(expNoteResource.data?.withdrawMessage.toString())
                } else if (expNoteResource.isError()) {
                    ToastUtil.show(expNoteResource.message().toString())
                }
            }
        }
    }

    fun hasAddress(): Boolean {
        // A missing user value or a null or empty openid gives false.
        return !repository.getUserFlow().value?.openid.isNullOrEmpty()
    }


}
