package app.bridge.base

/** Base of the SDK bridges; the first commit gives it no members. */
open class BaseBridge
