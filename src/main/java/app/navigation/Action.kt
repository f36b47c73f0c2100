/*
 * Single-method fun interface, so a lambda can implement start().
 */
package app.navigation

fun interface Action {
    fun start()
}
