package ad.lifecycle.state

/** 帶超時定時器的基類，即 [TimeoutCallback]。 */
typealias RouteEntry = TimeoutCallback
