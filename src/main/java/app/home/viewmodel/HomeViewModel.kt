/*
 * Publishes home-screen award and threshold state as LiveData, using the provider that
 * ProviderHolder builds from the given repository. loadData collects the provider's data and
 * raises loadingLive when a listed amount is within reach. Claiming an award takes two calls in
 * order: setAwardScene stores the scene, then requestAward passes it to fetchScene. fetchScene
 * collects the provider's result and either posts the data to resourceFlow or shows its message as
 * a toast. For the new scene it also records a tracking event, and it calls refreshState after
 * every emission.
 */
package app.home.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ad.params.AwardInfo
import app.ad.params.RedPacketInfo
import app.analytics.EventTracker
import app.context.AppContext
import app.rpg.repository.flow.HomeRepository
import com.common.ui.data.AwardCounter as HomeUiState
import app.util.launchInScope
import app.util.crypto.StringDecoder
import com.mc.cpyr.rgp.model.data.AwardScene

class HomeViewModel(repository: HomeRepository) : ProviderHolder(repository) {
    private val blackmailLive: MutableLiveData<Boolean> = MutableLiveData()

    private val tappingLive: MutableLiveData<String> = MutableLiveData()

    private val regretfulLive: MutableLiveData<Any> = MutableLiveData()

    val resourceFlow = MutableLiveData<AwardInfo>()

    private val tokenLive: MutableLiveData<Boolean> = MutableLiveData()

    val homeStateLive: MutableLiveData<HomeUiState> = MutableLiveData()

    val loadingLive: MutableLiveData<Boolean> = MutableLiveData()

    /** The stored chat messages the award detail lists as others' awards. */
    val awardRepository = AwardRecordSource()

    /**
     * Stays null until setAwardScene runs, and each later call replaces the stored pair.
     */
    private var awardScene: Pair<String, String>? = null

    /** The award the next [requestAward] claims: [sceneId] in [scene]. */
    fun setAwardScene(sceneId: String, scene: String) {
        awardScene = sceneId to scene
    }

    /** Claims the award [setAwardScene] named. */
    fun requestAward() {
        // With no scene set, the claim returns without any request.
        val (sceneId, scene) = awardScene ?: return
        fetchScene(sceneId, scene)
    }

    fun loadData() {
        launchInScope(this) {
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
            // Both sides are compared as floats, so amount 5 with exchange 10 and dayNum 1 sets
            // true, while dayNum 0 does not. Nothing here sets the flag back to false.
            if (it.amount.toFloat() <= redPacketInfo.exchange.toFloat() && it.dayNum > 0) {
                loadingLive.setValue(true)
            }
        }
    }

    fun fetchScene(sceneId: String, scene: String){
        launchInScope(this) {
            setError("")
            provider.fetchScene(sceneId, scene).collect { 
                if (it.isSuccess()) {
                    resourceFlow.setValue(it.data!!)
                    if (scene == AwardScene.new.name) {
                        EventTracker.trackSearch(StringDecoder.decrypt2(byteArrayOf(), 122))
                    }
                } else if (it.isError()) {
                    AppContext.showToast(it.message())
                    if (scene == AwardScene.new.name) {
                        EventTracker.trackSearch(StringDecoder.decrypt2(byteArrayOf(), 64))
                    }
                }
                // This runs on success, on error and on any other result state.
                refreshState()
            }
        }
    }
}
