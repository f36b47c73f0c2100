/*
 * Fixes ApiResponse's payload type to RedPacketInfo, marked Serializable.
 */
package com.mc.cpyr.rgp.model.data

import app.ad.params.ApiResponse
import app.ad.params.RedPacketInfo
import java.io.Serializable

class WalletResponseWrap : ApiResponse<RedPacketInfo>(), Serializable {
}
