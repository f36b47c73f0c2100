package com.vellafen.apiimpl.news.entity

/** One news item of the news server. */
class News {
    var title: String? = null
    var from: String? = null
    var timestamp: Long = 0
    var imageUrls: MutableList<String>? = null
    var url: String? = null
}
