package app.base.service

import java.util.concurrent.ConcurrentHashMap

/**
 * Process-wide hand-over of values between screens: one puts a value under a key
 * (a config, a flag), the screen it opens reads it back.
 */
class ServiceHub private constructor() {

    private val values = ConcurrentHashMap<String, Any>()

    fun put(key: String, value: Any) {
        values[key] = value
    }

    fun set(key: String, value: Any) = put(key, value)

    fun get(key: String): Any? = values[key]

    companion object {
        private val instance = ServiceHub()

        @JvmStatic
        fun getInstance(): ServiceHub = instance
    }
}
