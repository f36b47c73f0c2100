package app.home.viewmodel

import core.observable.LiveValue

object FloatStateHolder {

    val floatState: LiveValue<Float> = LiveValue()
}
