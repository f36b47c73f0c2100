package com.tz.gg.appproxy.config

/**
 * about api server return code error
 */
class ApiResponseException(
    info: String?,
    val respCode: Int,
    val respMsg: String
) : IllegalStateException(info)
