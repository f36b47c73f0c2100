/*
 * Fixes ApiResponse's payload type to Any and marks it Serializable.
 */
package com.mc.cpyr.rgp.model.data

import app.ad.params.ApiResponse
import java.io.Serializable

class BindWxResponseWrap : ApiResponse<Any>(), Serializable {
}
