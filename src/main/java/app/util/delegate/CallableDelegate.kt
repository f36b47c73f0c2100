package app.util.delegate

import java.util.concurrent.Callable
import kotlin.reflect.KProperty

/**
 * Property delegate whose value comes from [loader] on first read, or from [fallback] when the loader
 * gives none; the value is kept afterwards, and an assignment replaces it.
 */
open class CallableDelegate<T>(
    private val fallback: Callable<T>,
    private val loader: Callable<out T?>,
) {
    @Volatile
    private var cached: T? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return cached ?: (loader.call() ?: fallback.call()).also { cached = it }
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        cached = value
    }
}
