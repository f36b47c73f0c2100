package app.data.dao2

import retrofit2.http.GET as OO00O00_2
import retrofit2.http.Query as oOO0Oo00_2
import com.mc.cpyr.rgp.model.data.BindWxResponseWrap
import com.mc.cpyr.rgp.model.data.GroupChatResponseWrap
import com.mc.cpyr.rgp.model.data.GroupMsgResponseWrap
import com.mc.cpyr.rgp.model.data.QuickAwardResponseWrap
import com.mc.cpyr.rgp.model.data.UserEntityResponseWrap
import com.mc.cpyr.rgp.model.data.WalletResponseWrap
import com.mc.cpyr.rgp.model.data.WithdrawResponseWrap
import io.reactivex.rxjava3.core.Observable as oOOo0OOo_2

interface RedPackApi {
    @OO00O00_2("/redPackUser/v5/guest_login")
    suspend fun guestLogin(@oOO0Oo00_2("value") value: String): UserEntityResponseWrap

    @OO00O00_2("/redPackUser/v5/wx_login")
    suspend fun wxLogin(@oOO0Oo00_2("value") value: String): UserEntityResponseWrap

    @OO00O00_2("/redPackUser/v5/get_user")
    suspend fun getUser(@oOO0Oo00_2("value") value: String): UserEntityResponseWrap

    @OO00O00_2("/redPackUser/v5/wallet")
    suspend fun getWallet(@oOO0Oo00_2("value") value: String): WalletResponseWrap

    @OO00O00_2("/redPackUser/v5/quick_award_common")
    suspend fun quickAwardCommon(@oOO0Oo00_2("value") value: String): QuickAwardResponseWrap

    @OO00O00_2("/redPackUser/v5/withdraw")
    suspend fun withdraw(@oOO0Oo00_2("value") value: String): WithdrawResponseWrap

    @OO00O00_2("/redPackUser/v5/bind_wx")
    suspend fun bindWx(@oOO0Oo00_2("value") value: String): BindWxResponseWrap

    @OO00O00_2("/redPackMsg/v1/get_session")
    suspend fun getSession(@oOO0Oo00_2("value") value: String): GroupChatResponseWrap

    @OO00O00_2("redPackMsg/v1/send_msg")
    fun sendMsg(@oOO0Oo00_2("value") value: String): oOOo0OOo_2<GroupMsgResponseWrap>

}
