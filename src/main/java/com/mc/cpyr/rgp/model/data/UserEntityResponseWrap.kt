/*
 * Fixes ApiResponse's payload type to UserInfo2 and marks it Serializable.
 */
package com.mc.cpyr.rgp.model.data

import app.ad.params.ApiResponse
import app.ad.params.UserInfo2
import java.io.Serializable

class UserEntityResponseWrap : ApiResponse<UserInfo2>(), Serializable {
}
