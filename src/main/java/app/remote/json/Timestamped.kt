/*
 * Mutable epoch-millisecond timestamp, set at construction and reset to now by touch.
 */
package app.remote.json

open class Timestamped(
    var timestamp: Long = System.currentTimeMillis()
) {
    open fun touch() {
        timestamp = System.currentTimeMillis()
    }
}
