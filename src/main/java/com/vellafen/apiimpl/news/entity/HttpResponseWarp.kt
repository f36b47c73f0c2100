package com.vellafen.apiimpl.news.entity

/** A news server reply whose payload wraps the list one level deeper ([data].data). */
class HttpResponseWarp<T> {
    var code: Int = 0
    var msg: String? = null
    var data: HttpResponse<T>? = null
}
