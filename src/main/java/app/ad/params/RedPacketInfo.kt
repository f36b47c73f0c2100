package app.ad.params

import com.google.gson.annotations.SerializedName

/** The red-packet wallet (RedPackApi.getWallet): the tickets held, their cash value, the cash-out amounts and the past cash-outs. */
class RedPacketInfo(
    @SerializedName("redTicket")
    val redTicket: Int = 0,
    @SerializedName("exchange")
    val exchange: String = "0",
    @SerializedName("amountList")
    val amountList: List<TaskItem>? = null,
    @SerializedName("withdrawHistory")
    val withdrawHistory: List<BillRecord>? = null
)
