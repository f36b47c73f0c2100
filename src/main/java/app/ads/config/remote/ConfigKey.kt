package app.ads.config.remote

/**
 * Short JSON key of a remote config field.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class ConfigKey(val value: String)
