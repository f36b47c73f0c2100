package app.common.lib.base.data.storage

/** The server's answer to a stored JSON value (JsonStore.store); its callers read no field of it. */
class Challenge
