package app.home.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ad.params.AwardInfo
import app.ad.params.RedPacketInfo
import app.analytics.EventTracker
import app.context.AppContext
import app.livedata.sync.VersionSyncLiveData
import app.rpg.repository.flow.HomeRepository
import app.ui.state.HomeUiState
import app.util.coroutine
import app.util.crypto.StringDecoder
import com.mc.cpyr.rgp.model.data.AwardScene

class HomeViewModel(repository: HomeRepository) : ProviderHolder(repository) {
    private val blackmailLive: MutableLiveData<Boolean> = MutableLiveData()

    private val tappingLive: MutableLiveData<String> = MutableLiveData()

    private val regretfulLive: MutableLiveData<Any> = MutableLiveData()

    val resourceFlow = VersionSyncLiveData<AwardInfo>()

    private val tokenLive: MutableLiveData<Boolean> = MutableLiveData()

    val homeStateLive: MutableLiveData<HomeUiState> = MutableLiveData()

    val loadingLive: MutableLiveData<Boolean> = MutableLiveData()

    fun loadData() {
        coroutine {
            provider.loadData().collect { result ->
                if (result.isSuccess()) {
                    result.data?.let { data ->
                        checkThreshold(data)
                    }
                }
            }
        }
    }

    /** 门槛检查 */
    private fun checkThreshold(redPacketInfo: RedPacketInfo) {
        redPacketInfo.amountList?.forEach {
            if (it.amount.toFloat() <= redPacketInfo.exchange.toFloat() && it.dayNum > 0) {
                loadingLive.setValue(true)
            }
        }
    }

    fun fetchScene(sceneId: String, scene: String){
        coroutine {
            setError("")
            provider.fetchScene(sceneId, scene).collect { 
                if (it.isSuccess()) {
                    resourceFlow.setValue(it.data!!)
                    if (scene == AwardScene.new_.name) {
                        EventTracker.trackSearch(StringDecoder.decrypt2(byteArrayOf(), 122))
                    }
                } else if (it.isError()) {
                    AppContext.showToast(it.code().toString())
                    if (scene == AwardScene.new_.name) {
                        EventTracker.trackSearch(StringDecoder.decrypt2(byteArrayOf(), 64))
                    }
                }
                refreshState()
            }
        }
    }
}
