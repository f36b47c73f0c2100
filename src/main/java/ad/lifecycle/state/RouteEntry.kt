package ad.lifecycle.state

/** 带超时定时器的基类，即 [TimeoutCallback]。 */
typealias RouteEntry = TimeoutCallback
