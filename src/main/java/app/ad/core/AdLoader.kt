package app.ad.core

/** 單個廣告加載請求，即 [ad.loader.core.AdLoader]。 */
typealias AdLoader = ad.loader.core.AdLoader
