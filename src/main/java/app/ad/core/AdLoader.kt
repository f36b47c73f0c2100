package app.ad.core

/** 单个广告加载请求，即 [ad.loader.core.AdLoader]。 */
typealias AdLoader = ad.loader.core.AdLoader
