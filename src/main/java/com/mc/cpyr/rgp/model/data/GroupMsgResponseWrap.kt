/*
 * Fixes ApiResponse2's payload type to SessionQueueInfo, marked Serializable.
 */
package com.mc.cpyr.rgp.model.data

import app.ad.params.ApiResponse2
import app.ad.params.SessionQueueInfo
import java.io.Serializable

class GroupMsgResponseWrap : ApiResponse2<SessionQueueInfo>(), Serializable {
}
