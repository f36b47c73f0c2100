package com.tz.gg.kits.deeplink

/**
 * Ad positions a deep link `/x/<position>/<id>` may name; DeepLinkActivity opens the ad route
 * for the entry whose [position] matches. No positions are known from the code, so none is listed.
 */
enum class DeepLinkAd(val position: String)
