package app.ads.model

/** Base of the remote ad configs: [BaseAdConfig]. */
typealias RouteEntry = BaseAdConfig
