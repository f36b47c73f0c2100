package app.core.api.mode.active

/** Takes the app's active mode as it is switched on or off (app.event.dispatch.ActiveModeBridge). */
interface ActiveMode {
    fun setActive(isActive: Boolean)
}
