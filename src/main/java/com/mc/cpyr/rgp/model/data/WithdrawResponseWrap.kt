/*
 * Fixes ApiResponse's payload type to WithdrawResult, marked Serializable.
 */
package com.mc.cpyr.rgp.model.data

import app.ad.params.ApiResponse
import app.ad.params.WithdrawResult
import java.io.Serializable

class WithdrawResponseWrap : ApiResponse<WithdrawResult>(), Serializable {
}
