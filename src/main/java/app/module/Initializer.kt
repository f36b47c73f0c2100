/*
 * Declares a single start hook, taking no arguments and returning nothing.
 */
package app.module

interface Initializer {
    fun start()
}
