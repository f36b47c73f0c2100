/*
 * Process-wide singleton holding one shared observable Float value.
 */
package app.home.viewmodel

import lib.livedata.LiveValue

object FloatStateHolder {

    val floatState: LiveValue<Float> = LiveValue()
}
