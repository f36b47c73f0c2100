package app.ads.config.remote

/** [ConfigKey] under the name AdConfigResponse and RemoteSwitches use. */
typealias ConfigAlias = ConfigKey

/** [ConfigKey] under the name SerializedNameFieldNamingStrategy looks for. */
typealias FingerprintBinding = ConfigKey
