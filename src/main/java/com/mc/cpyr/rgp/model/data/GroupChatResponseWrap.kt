/*
 * Fixes ApiResponse's payload to a SessionInfo list, marked Serializable.
 */
package com.mc.cpyr.rgp.model.data

import app.ad.params.ApiResponse
import app.ad.params.SessionInfo
import java.io.Serializable

class GroupChatResponseWrap: ApiResponse<List<SessionInfo>>(), Serializable {
}
