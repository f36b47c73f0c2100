/*
 * Wraps a fixed Int in a Callable whose call() returns that same value every time.
 */
package app.ads.config.remote

import java.util.concurrent.Callable

class IntCallable<V>(@JvmField val value: Int) : Callable<Int> {
    override fun call(): Int = value
}
