/*
 * Declares the red-pack service endpoints for guest and wx login, user lookup, wallet, quick
 * award, withdrawal, wx binding, sessions and message sending. Every call is a GET that carries
 * its whole payload in one value query parameter. All but sendMsg are suspend functions that
 * return their response wrapper directly. sendMsg returns an RxJava Observable, which goes through
 * the call adapter configured in NetworkConfig.
 */
package app.data.dao2

import retrofit2.http.GET
import retrofit2.http.Query
import com.mc.cpyr.rgp.model.data.BindWxResponseWrap
import com.mc.cpyr.rgp.model.data.GroupChatResponseWrap
import com.mc.cpyr.rgp.model.data.GroupMsgResponseWrap
import com.mc.cpyr.rgp.model.data.QuickAwardResponseWrap
import com.mc.cpyr.rgp.model.data.UserEntityResponseWrap
import com.mc.cpyr.rgp.model.data.WalletResponseWrap
import com.mc.cpyr.rgp.model.data.WithdrawResponseWrap
import io.reactivex.rxjava3.core.Observable

interface RedPackApi {
    @GET("/redPackUser/v5/guest_login")
    suspend fun guestLogin(@Query("value") value: String): UserEntityResponseWrap

    @GET("/redPackUser/v5/wx_login")
    suspend fun wxLogin(@Query("value") value: String): UserEntityResponseWrap

    @GET("/redPackUser/v5/get_user")
    suspend fun getUser(@Query("value") value: String): UserEntityResponseWrap

    @GET("/redPackUser/v5/wallet")
    suspend fun getWallet(@Query("value") value: String): WalletResponseWrap

    @GET("/redPackUser/v5/quick_award_common")
    suspend fun quickAwardCommon(@Query("value") value: String): QuickAwardResponseWrap

    @GET("/redPackUser/v5/withdraw")
    suspend fun withdraw(@Query("value") value: String): WithdrawResponseWrap

    @GET("/redPackUser/v5/bind_wx")
    suspend fun bindWx(@Query("value") value: String): BindWxResponseWrap

    @GET("/redPackMsg/v1/get_session")
    suspend fun getSession(@Query("value") value: String): GroupChatResponseWrap

    /**
     * With no leading slash, Retrofit resolves this path relative to the base URL's path, while
     * the other endpoints start from the host root.
     */
    @GET("redPackMsg/v1/send_msg")
    fun sendMsg(@Query("value") value: String): Observable<GroupMsgResponseWrap>

}
