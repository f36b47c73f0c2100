package app.core.base

/**
 * Holds one value that is set later; a subclass (a forwarding wrapper) reads it and does nothing
 * while none is held.
 */
open class ValueHolder<T> {

    @Volatile
    private var held: T? = null

    fun setValue(value: T?) {
        held = value
    }

    fun getValue(): T? = held

    /** The held value, or null while none was set. */
    fun requireValue(): T? = held
}
