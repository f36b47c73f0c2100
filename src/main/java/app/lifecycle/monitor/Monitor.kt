package app.lifecycle.monitor

/** A source of app-wide events: [register] hooks it to the system once; its events are published as LiveData. */
abstract class Monitor {
    abstract fun register()
}
