/*
 * Fixes ApiResponse's payload type to AwardInfo and marks it Serializable.
 */
package com.mc.cpyr.rgp.model.data

import app.ad.params.ApiResponse
import app.ad.params.AwardInfo
import java.io.Serializable

class QuickAwardResponseWrap : ApiResponse<AwardInfo>(), Serializable {
}
