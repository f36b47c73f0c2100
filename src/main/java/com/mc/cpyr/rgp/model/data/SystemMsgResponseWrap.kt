/*
 * Fixes ApiResponse2's payload type to Any and marks it Serializable.
 */
package com.mc.cpyr.rgp.model.data

import app.ad.params.ApiResponse2
import java.io.Serializable

class SystemMsgResponseWrap: ApiResponse2<Any>(), Serializable {
}
