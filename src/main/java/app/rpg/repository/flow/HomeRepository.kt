package app.rpg.repository.flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ad.params.AwardInfo
import app.ad.params.RedPacketInfo
import app.ad.params.RewardRequest
import app.ad.params.SignedParams
import app.ad.params.UserInfo2
import app.ad.params.VideoAdRequest
import app.ad.params.WithdrawResult
import app.core.base.common.util.result.Resource
import app.data.dao2.RedPackApi
import app.data.local.RedPackSession
import app.livedata.sync.ParamSigner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The red-packet user's account on the server (RedPackApi): guest or WeChat sign-in, the user, the wallet, awards and
 * cash-outs, each as a Flow of [Resource]. The signed-in user is kept in [RedPackSession] and in [getUserFlow].
 */
class HomeRepository(private val api: RedPackApi) {

    companion object {
        private val instance by lazy { HomeRepository(ProviderLambda()) }

        fun get(): HomeRepository = instance
    }

    private val userFlow = MutableLiveData<UserInfo2?>(RedPackSession.user)

    /** The signed-in user (null before the first sign-in). */
    fun getUserFlow(): LiveData<UserInfo2?> = userFlow

    private fun signed(vararg extra: Pair<String, String>): String =
        ParamSigner.signParams(ParamSigner.parseParams(SignedParams()).apply { addAll(extra) })

    private fun keep(user: UserInfo2) {
        RedPackSession.saveUser(user)
        userFlow.postValue(user)
    }

    /** Signs in with WeChat (the user's open id, avatar and nickname); a guest of this device keeps its account. */
    suspend fun login(openId: String, headImgUrl: String, nickName: String): Flow<Resource<UserInfo2>> = flow {
        val response = api.wxLogin(signed("openid" to openId, "head" to headImgUrl, "nickName" to nickName))
        val user = response.data
        if (response.isOk && user != null) {
            keep(user)
            emit(Resource.Success(user))
        } else {
            emit(Resource.Error<UserInfo2>(response.message))
        }
    }.catch { ErrorEmitter(it) }.flowOn(Dispatchers.IO)

    /** Signs in as this device's guest. */
    suspend fun load(): Flow<Resource<UserInfo2>> = flow {
        val response = api.guestLogin(signed())
        val user = response.data
        if (response.isOk && user != null) {
            keep(user)
            emit(Resource.Success(user))
        } else {
            emit(Resource.Error<UserInfo2>(response.message))
        }
    }.catch { ErrorEmitter(it) }.flowOn(Dispatchers.IO)

    /** The signed-in user as the server has it now. */
    suspend fun userInfo(): Resource<UserInfo2> = try {
        val response = api.getUser(signed())
        val user = response.data
        if (response.isOk && user != null) {
            keep(user)
            Resource.Success(user)
        } else {
            Resource.Error(response.message)
        }
    } catch (e: Exception) {
        Resource.Error(e.toString())
    }

    /** The wallet: tickets, their cash value and the cash-out amounts left. */
    suspend fun fetchRedPacketInfo(): Flow<Resource<RedPacketInfo>> = flow {
        val response = api.getWallet(signed())
        val wallet = response.data
        if (response.isOk && wallet != null) {
            emit(Resource.Success(wallet))
        } else {
            emit(Resource.Error<RedPacketInfo>(response.message))
        }
    }.catch { ErrorEmitter(it) }.flowOn(Dispatchers.IO)

    /** [fetchRedPacketInfo] under the name app/home/viewmodel/HomeViewModel calls. */
    suspend fun loadData(): Flow<Resource<RedPacketInfo>> = fetchRedPacketInfo()

    /** Claims the award of [type] in [scene] (the red tickets the server grants). */
    suspend fun fetchItems(type: String, scene: String): Flow<Resource<AwardInfo>> = flow {
        val response = api.quickAwardCommon(ParamSigner.signParams(ParamSigner.parseParams(VideoAdRequest(type, scene))))
        val award = response.data
        if (response.isOk && award != null) {
            emit(Resource.Success(award))
        } else {
            emit(Resource.Error<AwardInfo>(response.message))
        }
    }.catch { ErrorFlowHandler.handle(this, it) }.flowOn(Dispatchers.IO)

    /** [fetchItems] under the name app/home/viewmodel/HomeViewModel calls. */
    suspend fun fetchScene(sceneId: String, scene: String): Flow<Resource<AwardInfo>> = fetchItems(sceneId, scene)

    /** Cashes out [amount] (of cash-out [type]) to the user's bound WeChat. */
    suspend fun getBalance(type: String, userType: String, amount: String): Flow<Resource<WithdrawResult>> = flow {
        val response = api.withdraw(ParamSigner.signParams(ParamSigner.parseParams(RewardRequest(type, userType, amount))))
        val result = response.data
        if (response.isOk && result != null) {
            emit(Resource.Success(result))
        } else {
            emit(Resource.Error<WithdrawResult>(response.message))
        }
    }.catch { QuestErrorFlowHandler.handle(this, it) }.flowOn(Dispatchers.IO)
}
