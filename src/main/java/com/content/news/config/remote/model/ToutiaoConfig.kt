package com.content.news.config.remote.model

import app.ads.config.remote.NewsConfig

/**
 * What the Toutiao news SDK is started and asked with, taken from the app's [NewsConfig]:
 * its app id, key and code; the config holds no app name, channel, category, style, scene or
 * extra value, so those are empty.
 */
class ToutiaoConfig(private val config: NewsConfig) {

    fun getAppId(): String = config.appid

    fun getAppName(): String = ""

    fun getAppKey(): String = config.appKey

    fun getChannel(): String = ""

    fun getCategory(): String = ""

    fun getStyle(): String = ""

    fun getPosition(): String = config.code

    fun getScene(): String = ""

    fun getExtra(): String = ""

    override fun toString(): String = "ToutiaoConfig(appId=${getAppId()}, position=${getPosition()})"
}
