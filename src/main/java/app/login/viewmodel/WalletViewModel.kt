package app.login.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ad.params.BillRecord
import app.ad.params.RedPacketInfo
import app.analytics.EventTracker
import app.model.TextToggle
import app.network.Resource
import app.rpg.repository.flow.HomeRepository
import app.util.AppContextHolder
import app.util.CoroutineLauncher
import app.util.toast.ToastUtil
import app.util.crypto.DecodeHexApp
import app.util.crypto.DecodeStringApp

class WalletViewModel(repository: HomeRepository) : RepositoryViewModel(repository) {
    val walletResult = MutableLiveData<Resource<RedPacketInfo>>()

    fun login(phone: String, password: String, s: String) {
        CoroutineLauncher.launchInScope(this) {
            repository.login(phone, password, s).collect { res ->
                loadState.value = TextToggle(false)
                if (res.isSuccess) {
                    ToastUtil.show(getApplication(), DecodeStringApp(byteArrayOf(), 0x00dd))
                } else if (res.isError) {
                    ToastUtil.show(getApplication(), res.message ?: DecodeStringApp(byteArrayOf(), 0x001e))
                }
            }
        }
    }

    fun loadWallet() {
        CoroutineLauncher.launchInScope(this) {
            loadState.value = TextToggle(true, "")
            repository.fetchRedPacketInfo().collect { res ->
                loadState.value = TextToggle(false, "")
                walletResult.value = res
            }
        }
    }

    val items = MutableLiveData<List<BillRecord>>()

    fun loadItems(){
        CoroutineLauncher.launchInScope(this) {
            this@WalletViewModel.resetAddress("")
            repository.fetchRedPacketInfo()
                .collect { res ->
                    dismissLoading()
                    if (res.isSuccess) {
                        items.value = res.data!!.withdrawHistory
                    } else if (res.isError) {
                        ToastUtil.show(getApplication(), res.message.toString())
                    }
                }
        }
    }

    fun fetchBalance(amountText: Int, aliAccount: String) {
        CoroutineLauncher.launchInScope(this) {
            loadState.value = TextToggle(true, "")
            repository.getBalance(amountText.toString(), DecodeHexApp(byteArrayOf(), 0xa4), aliAccount).collect { expNoteResource ->
                loadState.value = TextToggle(false, "")
                if (expNoteResource.isSuccess) {
                    EventTracker.trackUpload(aliAccount)
                    loadWallet()
                    ToastUtil.show(AppContextHolder.context, expNoteResource.data?.withdrawMessage.toString())
                } else if (expNoteResource.isError) {
                    ToastUtil.show(AppContextHolder.context, expNoteResource.message.toString())
                }
            }
        }
    }

    fun hasAddress(): Boolean {
        return !repository.getUserFlow().value?.getOpenId().isNullOrEmpty()
    }


}
