/*
 * Integer consumer singleton that ignores every value it is given.
 */
package app.ads.plaque.flow

import app.auth.settings.Consumer

object NoopIntegerConsumer : Consumer<Int> {

    override fun accept(value: Int) {
        value.toInt()
    }
}
